/*
 * Event payload with refresh and back flags. Both default to false, and each setter returns this
 * so a payload can be built in one expression, for example new
 * EventCenterEventBus().setRefresh(true).setBack(true).
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.EventCenterEventBus;

public class EventCenterEventBus {

    public EventCenterEventBus setRefresh(boolean refresh) {
        isRefresh = refresh;
        return this;
    }

    public EventCenterEventBus setBack(boolean back) {
        isBack = back;
        return this;
    }

    public boolean isRefresh;
    public boolean isBack;


}
