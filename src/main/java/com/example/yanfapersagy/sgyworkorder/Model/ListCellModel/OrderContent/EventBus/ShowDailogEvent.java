/*
 * Empty marker class with no state; only its type is meaningful.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus;

public class ShowDailogEvent {
}
