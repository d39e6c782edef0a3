/*
 * Holds string constants in two nested classes that hold no state. SendValue holds named key
 * strings, and EventType holds event type code strings. Callers compare or pass these values
 * exactly as written, so changing any value changes every place that uses it.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

public class EventCenterConstant {


    public static class SendValue {
        /**
         * Most key values are snake_case. PROJECT_ID and PROJECT_NAME are camelCase, and
         * EVENT_CLOSE_TYPE's value does not repeat its constant name, so a reader must match the
         * value and not the name.
         */
        public static final String EVENT_STATUS = "event_status";// 事件状态（传事件状态code）
        public static final String IS_PROBLEM_TYPE = "is_problem_type";//是否需要问题类型和问题描述
        public static final String IS_EDIT = "is_edit";//是否可编辑
        public static final String PROBLEM_TYPE_ID = "problem_type_id";//问题类型id
        public static final String PROBLEM_TYPE = "problem_type";//问题类型

        public static final String QUESTION_DESCRIPTION = "question_description";//问题描述
        public static final String LIMIT_TIME = "limit_time";//是否限制时间
        public static final String EVENT_ID = "event_id";

        public static final String IS_READ = "is_read";//是否已读

        public static final String FILTER_CONDITION = "filter_condition";//筛选条件


        public static final String PROJECT_ID = "projectId";

        public static final String PROJECT_NAME = "projectName";
        public static final String EVENT_CLOSE_TYPE = "close_type";//事件关闭类型


        public static final String DEPARTMENT = "department";
        public static final String DEPARTMENT_ID = "department_id";
        /**
         * QUESTION_TYPE and PROBLEM_TYPE have the same note but are distinct keys with distinct
         * values, so a value written under one cannot be read back under the other.
         */
        public static final String QUESTION_TYPE = "question_type";//问题类型
        public static final String CORRECT_EVENT = "correct_event";//矫正选项卡里矫正事件id
        public static final String EVENT_TYPE = "event_type";//矫正选项卡里矫正事件类型
        public static final String CLOSE_REASON = "close_reason";//关闭事件里的关闭原因
        public static final String QUESTION_OBJ = "question_obj";//问题对象


    }


    /**
     * These codes are ten characters long. They are not equal to the eighteen-character codes that
     * EventManageActivity compares eventTypes against, so they cannot be used in those checks
     * unchanged.
     */
    public static class EventType {
        public static final String REPAIR_FROM_CUSTOMER = "SJLX010000";
        public static final String REPAIR_FROM_PROJECT = "SJLX020000";
        public static final String REPAIR_FROM_OFFICE = "SJLX030000";


        //异常
        public static final String REPAIR_FROM_EXCEPTION = "SJLX040000";
        //数据上传异常
        public static final String REPAIR_FROM_EXCEPTION_DATA = "SJLX040100";
        //超时异常
        public static final String REPAIR_FROM_EXCEPTION_OUTOFTIME = "SJLX040200";
    }
}
