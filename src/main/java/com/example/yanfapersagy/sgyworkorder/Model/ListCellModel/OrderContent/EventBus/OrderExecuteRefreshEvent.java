/*
 * Empty marker class holding no data; only its type conveys anything.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus;

public class OrderExecuteRefreshEvent {

}
