/*
 * Message that describes the outcome of an event's details: a close flag, an event id, a close
 * remark and a close type. Each setter returns the same instance, so the setters can be chained.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage;

public class EventDetailsEventBus {

    public boolean isClose;
    public String eventId;
    public String closeRemark;
    public int clostType;

    public EventDetailsEventBus setClose(boolean close) {
        isClose = close;
        return this;
    }

    public EventDetailsEventBus setEventId(String id) {
        eventId = id;
        return this;
    }

    public EventDetailsEventBus setCloseRemark(String remark) {
        closeRemark = remark;
        return this;
    }

    /**
     * Writes the clostType field, so the setter name and the field name differ.
     */
    public EventDetailsEventBus setCloseType(int type) {
        clostType = type;
        return this;
    }
}
