/*
 * Page of plan entries: Count plus a Content list. Each entry carries plan and type codes with
 * names, a TimeLimit and its post/duty routing. TimeLimit groups start and end offsets, a
 * RemindSet and a list of custom field strings.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewOrderOrderTypeBean implements Serializable {

    public int Count;
    public ArrayList<Content> Content;
    public static class Content implements Serializable {

        public String plan_id;
        public String repair_flag;
        public String plan_name;
        public String work_type;
        public String execute_type;
        public String execute_type_name;
        public String work_type_name;
        public TimeLimit time_limit;
        /**
         * Starts as an empty list, so a freshly built entry can be iterated at once; assigning the
         * field replaces the list.
         */
        public ArrayList<PostAndDuty> post_and_duty = new ArrayList<>();

        public static class TimeLimit implements Serializable{

            /**
             * Each offset is a selected flag, an around string and a minute string; all of them
             * stay strings, so any arithmetic must parse them first.
             */
            public StartTime startTime;
            public EndTime endTime;
            public RemindSet remindSet;
            /**
             * Also starts empty rather than null.
             */
            public List<String> customField = new ArrayList<>();

            public static class StartTime implements Serializable{

                public boolean selected;
                public String around;
                public String minute;
            }

            public static class EndTime implements Serializable{

                public boolean selected;
                public String around;
                public String minute;
            }
        }
    }
}
