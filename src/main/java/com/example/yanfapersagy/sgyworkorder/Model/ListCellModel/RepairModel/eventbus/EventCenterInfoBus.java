/*
 * Carries list-screen state as one mutable object: flags, an unread count, a read state, a close
 * type and a filter condition. Each setter writes one field and returns the same instance, so a
 * sender can build the object in one chained call such as new
 * EventCenterInfoBus().setRefresh(true).setCount("3"). A receiver reads the public fields
 * directly.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.eventbus;

import java.io.Serializable;

/**
 * 事件中心传递的信息
 */
public class EventCenterInfoBus {
    //是否只显示重单
    public boolean IsCloseOrder;
    public boolean isBeginTimeTask;
    //是否过滤
    public boolean isFilter;
    //是否需要刷新界面
    public boolean isRefresh;
    public String noReadCount;
    //已读状态
    public String hasRead;
    public String closeType;
    //过滤条件
    public FilterCondition condition;

    public EventCenterInfoBus setCloseType(String closeType) {
        this.closeType = closeType;
        return this;
    }

    public EventCenterInfoBus setIsFilter(boolean isFilter) {
        this.isFilter = isFilter;
        return this;
    }

    public EventCenterInfoBus setFilterCondition(FilterCondition condition) {
        this.condition = condition;
        return this;
    }

    /**
     * Writes noReadCount, not a field named count. The value stays a String, so any parsing is up
     * to the reader.
     */
    public EventCenterInfoBus setCount(String noReadCount) {
        this.noReadCount = noReadCount;
        return this;
    }

    public EventCenterInfoBus setHasRead(String hasRead) {
        this.hasRead = hasRead;
        return this;
    }

    public EventCenterInfoBus setRefresh(boolean refresh) {
        isRefresh = refresh;
        return this;
    }

    public EventCenterInfoBus setBeginTimeTask(boolean isBeginTimeTask) {
        this.isBeginTimeTask = isBeginTimeTask;
        return this;
    }

    public EventCenterInfoBus setIsCloseOrder(boolean closeOrder) {
        IsCloseOrder = closeOrder;
        return this;
    }

    /**
     * Holds the three filter values as strings and is Serializable, so it can be stored or passed
     * on its own.
     */
    public static class FilterCondition implements Serializable {
        //事件类型
        public String eventType;
        //紧急程度
        public String urgency;
        //受理部门
        public String deptId;

        @Override
        public String toString() {
            return "FilterCondition{" +
                    "eventType='" + eventType + '\'' +
                    ", urgency='" + urgency + '\'' +
                    ", deptId='" + deptId + '\'' +
                    '}';
        }
    }
}
