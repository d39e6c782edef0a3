/*
 * Count row per event type: id, display name and subCount, all kept as text with plain getters and
 * setters. Because subCount is a string, a caller must parse it before any arithmetic, and it is
 * null until set.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result;

import java.io.Serializable;

public class EventCountListBean implements Serializable {
    private String eventTypeId;
    private String eventTypeName;
    private String subCount;

    public String getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(String eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public String getSubCount() {
        return subCount;
    }

    public void setSubCount(String subCount) {
        this.subCount = subCount;
    }
}
