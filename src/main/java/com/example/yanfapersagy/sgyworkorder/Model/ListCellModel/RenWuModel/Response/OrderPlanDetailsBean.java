/*
 * Holds one order plan's settings for deserialisation from JSON. Almost every value, including
 * times, counts and flags, arrives as a string and needs parsing before use. Scheduling is
 * described two ways: freq_time_span gives one recurring window with its unit and count, and
 * freq_times lists explicit start and end points built from TimeSpan parts.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderPlanDetailsBean implements Serializable{
    public String ahead_create_time;
    public String create_time;
    public String dept_name;
    public String destroy_person_id;
    public String destroy_person_name;
    public String destroy_time;
    public String freq_cycle;
    public String freq_num;
    public FreqTimeSpan freq_time_span;
    public String group_plan_id;
    public String instantiated_object_flag;
    public String order_type;
    public String order_type_name;
    /**
     * Declared as Object, so a JSON parser fills it with whatever structure arrives; callers must
     * check the runtime type before casting.
     */
    public Object pit_positions;
    public String plan_end_time;
    public String plan_from;
    public String plan_id;
    public String plan_name;
    public String plan_start_time;
    public String plan_start_type;
    public String plan_update_type;
    public String plan_freq_type;
    public String plan_update_status;
    public String project_id;
    public String remind_type;
    public String robbing_flag;
    public String suggest_executor_num;
    public String update_time;
    public String urgency;
    /**
     * Starts as an empty list, so code iterating it needs no null check unless deserialisation
     * replaces it with null.
     */
    public ArrayList<Times> freq_times = new ArrayList<>();

    /**
     * Pairs a start point with an end point, each split into day, hour and minute parts.
     */
    public static class Times {
        public TimeSpan start_time;
        public TimeSpan end_time;
    }

    /**
     * Each part is a separate string, so building a time such as 08:30 means parsing time_hour "8"
     * and time_minute "30" individually.
     */
    public static class TimeSpan {
        public String time_day;
        public String time_hour;
        public String time_minute;
        public String cycle;
    }

    public static class FreqTimeSpan {
        // "continue" is a Java keyword, so the JSON key is mapped to another field name
         @SerializedName(value = "continue")
        public String continues ;
        public String end_time_hour ;
        public String end_time_minute ;
        public String num ;
        public String start_time_hour ;
        public String start_time_minute ;
        public String unit ;
    }
}
