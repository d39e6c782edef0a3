/*
 * Serializable plan record: identity, work and execution type codes with their names, a creation
 * time, a validity flag, a status string, a TimeLimit block and the post/duty routing list. Its
 * TimeLimit carries string flags plus start and end offsets, and unlike NewOrderOrderTypeBean's it
 * has no reminder setup or custom fields.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderPlanModel implements Serializable {
    public String plan_id;
    public String plan_name;
    public String work_type;
    public String work_type_name;
    public String repair_flag;
    public String create_time;
    public String execute_type;
    public String execute_type_name;
    public boolean valid;
    public String plan_status;
    public TimeLimit time_limit;
    /**
     * No initialiser, so this stays null until assigned.
     */
    public ArrayList<PostAndDuty> post_and_duty;

    public static class TimeLimit implements Serializable {
        /**
         * Every flag here is a String, not a boolean, so checks must compare text values.
         */
        public String sign_flag;
        public String sign_desc;
        public String maintenance_configuration_flag;
        public String import_outlay_flag;
        public String automatic_data_capture_flag;
        public String video_capture_flag;
        public String auditor_evaluation_flag;
        public StartTime startTime;
        public EndTime endTime;

        public static class EndTime implements Serializable {

            public boolean selected;
            public String around;
            public String minute;
        }

        public static class StartTime implements Serializable {

            public boolean selected;
            public String around;
            public String minute;
        }
    }
}
