/*
 * Event object carrying only a refresh flag, set through a setter that returns this for chaining.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.EventBus;

public class OrderInfoEventBusBean {
    public boolean isRefresh;

    public OrderInfoEventBusBean setRefresh(boolean refresh) {
        isRefresh = refresh;
        return this;
    }
}
