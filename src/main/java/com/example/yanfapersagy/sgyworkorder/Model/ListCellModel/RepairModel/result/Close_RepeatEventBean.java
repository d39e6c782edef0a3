/*
 * Response listing repeated events. content holds Content entries, each with a total and its
 * Contents records. Every level is Serializable and every list starts empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Close_RepeatEventBean implements Serializable{
    public List<Content> content = new ArrayList<>();

    public static class Content implements Serializable {

        public String total;

        public List<Contents> contents = new ArrayList<>();

        public static class Contents implements Serializable {
            public String eventId;

            public String associationObject;

            public String eventType;

            public String eventDescribe;

            public String problemType;

            public String urgency;

            public String creater;

            public String createTime;

            public String head_portrait;

            /**
             * Defaults to false. Because the flag sits on the record itself, a chosen mark stays
             * with the record when the record is passed on or serialized.
             */
            public boolean is_choice;

        }
    }
}
