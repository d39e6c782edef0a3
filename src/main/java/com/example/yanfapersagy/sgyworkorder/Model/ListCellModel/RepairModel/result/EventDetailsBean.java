/*
 * Response for one event's details. content holds Content entries with the event's type, urgency,
 * state, times, close data, contacts, handlers and pictures. Each entry also has a ReviseData
 * block with corrected values and an OriginalData block with the values first reported. The two
 * blocks hold matching fields for position, description, problem type and associated objects, so
 * corrected and original values can be read side by side.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//事件详情的返回
public class EventDetailsBean implements Serializable{
    /**
     * Starts empty, so a response with no entries gives an empty list rather than null when the
     * bean is built in code.
     */
    public List<Content> content = new ArrayList<>();

    public static class Content {
        public String head_portrait;

        public String createTime;

        public String deptId;

        public String deptName;

        public String eventId;

        public String eventType;

        public String eventTypeName;

        public String urgency;

        public String infoCollectionTime;

        public String eventState;

        public String creater;

        public String startTime;

        public String endTime;

        public String workOrderId;

        public String isOutTime;

        public String repeatedEventId;

        public String srcWorkOrderId;

        public String eventViewType;

        public String closeTime;

        public String closeType;

        public String closeRemark;

        public String contacts;

        public String phone;

        public String handlePersons;

        public String timeField;

        /**
         * Starts as an empty list, so a Content built in code with no pictures can be looped over
         * without a null check.
         */
        public ArrayList<String> pictures = new ArrayList<>();

        /**
         * reviseData and originalData stay null until set, so code that reads them must check for
         * null first.
         */
        public ReviseData reviseData;

        public OriginalData originalData;


        public static class ReviseData {
            public String woFlowPlanId;

            //位置
            public String reviseRepairPosition;

            //位置字符串
            public String reviseRepairPositionString;

            //位置名称
            public String reviseRepairPositionName;

            //描述内容
            public String reviseEventDescribe;

            public String reviseProblemTypeId;

            public String reviseProblemType;

            //关联内容
            public String reviseAssociationObjectString;

            //纠正日期
            public String reviseDate;

            //纠正人名称
            public String revisePersonName;

            //纠正人id
            public String revisepersonId;

            /**
             * Starts empty, so a correction with no objects still gives a list to loop over.
             */
            public List<ReviseAssociationObject> reviseAssociationObject = new ArrayList<>();


            public static class ReviseAssociationObject {
                public String obj_id;

                public String obj_type;

                public String obj_name;

                //点位id
                public String positionMes;

                /**
                 * Defaults to an empty string rather than null, so it can be shown or joined
                 * directly. OriginalAssociationObject uses the same default.
                 */
                public String obj_type_name = "";
            }
        }

        public static class OriginalData {

            public String infoPointName;

            public String infoPointId;

            public String actualValue;

            public String originalProblemType;

            public String originalProblemTypeId;

            public String woFlowPlanId;

            //点位
            public String originalRepairPosition;

            //点位名称
            public String originalRepairPositionName;

            public String originalRepairPositionString;

            //事件描述
            public String originalEventDescribe;

            public String originalAssociationObjectString;

            /**
             * Like the other lists in this block, it starts empty instead of null.
             */
            public List<WrongRange> wrongRanges = new ArrayList<>();

            public List<OriginalAssociationObject> originalAssociationObject = new ArrayList<>();

            public List<String> actualValues = new ArrayList<>();

            /**
             * Defaults to an empty string, so an unset unit appended after a value adds nothing
             * instead of the text null.
             */
            public String unit = "";

            public List<String> wrongs = new ArrayList<>();


            public static class OriginalAssociationObject {
                //关联对象id
                public String obj_id;

                //关联对象type
                public String obj_type;

                // 关联对象名称
                public String obj_name;

                public String positionMes;

                public String obj_type_name = "";

            }

            public static class WrongRange {
                public String type;

                /**
                 * Typed as Object, so it can hold any shape. Readers must check its runtime type
                 * before casting.
                 */
                public Object values;
            }


        }
    }
}
