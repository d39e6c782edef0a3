/*
 * Filter options for events: lists of departments, urgencies and event types. Each entry is a
 * BaseBean with a selected flag and a display name, and every list starts empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 维修过滤事件的筛选项
 */
public class RepairFilterEventBean {


    /**
     * 受理部门
     */
    public List<Department> departments = new ArrayList<>();

    /**
     * 紧急程度
     */
    public List<Urgency> urgencies = new ArrayList<>();

    /**
     * 事件类型
     */
    public List<EventType> eventTypes = new ArrayList<>();

    public static class Department extends BaseBean {
        /**
         * obj_id : 事件部门id
         */
        public String obj_id;

    }

    /**
     * Adds nothing to BaseBean, so urgencies differ only by name, while Department and EventType
     * also carry obj_id.
     */
    public static class Urgency extends BaseBean {
    }

    public static class EventType extends BaseBean {

        /**
         * obj_id : 事件类型id
         */

        public String obj_id;

    }

    public static class BaseBean implements Serializable {

        public boolean isSelected;
        /**
         * Every option starts unselected and named "全部" until the caller sets a name.
         */
        public String name = "全部";
    }
}
