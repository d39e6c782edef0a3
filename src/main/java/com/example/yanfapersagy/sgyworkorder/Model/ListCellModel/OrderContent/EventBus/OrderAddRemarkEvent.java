/*
 * Empty marker class with no fields, so only its type carries meaning.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus;

public class OrderAddRemarkEvent {

}
