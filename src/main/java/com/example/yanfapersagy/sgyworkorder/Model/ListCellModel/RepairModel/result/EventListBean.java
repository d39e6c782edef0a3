/*
 * Response for the event list, nested in three levels. content holds Content entries, each with a
 * total and Contents groups. Each group has a projectId, projectName and total, and holds
 * Contents_Child rows, one per event. Every list starts empty, so code that walks the levels meets
 * empty lists rather than nulls on beans built in code.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//事件列表的返回
public class EventListBean implements Serializable{
    public List<Content> content = new ArrayList<>();


    public static class Content {
        public String total;

        public List<Contents> contents = new ArrayList<>();


        public static class Contents {
            /**
             * The event rows of one project group. Starts empty, so a group with no rows can still
             * be looped over.
             */
            public List<Contents_Child> contents = new ArrayList<>();

            public String total;
            public String projectId;

            public String projectName;

            public static class Contents_Child {
                public String eventId;

                public String isRead;

                public String eventType;

                public String eventTypeName;

                public String createTime;

                public String deptId;

                public String deptName;

                public String urgency;

                public String eventDescribe;

                public String head_portrait;
                public String closeType;


                public String associationObject;
                public String closeTime;

                public String problemType;
                /**
                 * Each row repeats projectId and projectName from its group, so a row can be shown
                 * or passed on without its group.
                 */
                public String projectId;
                public String projectName;

                public String problemTypeId;

                public String infoCollectionTime;

                public String startTime;

                public String endTime;

                public String creater;

//                是否超时（0:未超时 1:已超时)
                public String isOutTime;
                public String eventViewType;

                // 为了标记最后一个数据无需显示分割线
                public boolean isLast;
            }
        }
    }
}
