/*
 * Progress marker for an order; eventId starts at -1, unlike the other ints.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel;

public class SaveOrderInfo {
    public String orderId;
    public int matterId;
    public int matterStepId;
    public boolean isDone;
    public int eventId = -1;
    public boolean isStart;
}
