/*
 * Plain holder for five public values. The full constructor assigns them in parameter order, while
 * the no-argument one leaves both ints at zero and the strings null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus;

public class OrderRefreshImageEvent {
    public int j;
    public int k;
    public String code;
    public String key;
    public String path;
    public OrderRefreshImageEvent() {
    }
    public OrderRefreshImageEvent(int j, int k, String code, String key, String path) {
        this.j = j;
        this.k = k;
        this.code = code;
        this.key = key;
        this.path = path;
    }
}
