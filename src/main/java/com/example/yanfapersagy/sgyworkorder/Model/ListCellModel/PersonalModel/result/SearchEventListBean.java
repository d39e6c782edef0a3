/*
 * Response shape for an event search. The outer class has no fields of its own and only nests the
 * types. Content pairs a totalCount string with a list of Contents. Each Contents entry describes
 * one event: ids with matching display names, timings, contacts, handling and closing details,
 * related objects and a GisCoordinate.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.GisCoordinate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchEventListBean implements Serializable {

    public static class Content {
        public String totalCount;
        /**
         * Starts empty, so reading it before any entries are set gives an empty list, not null.
         */
        public List<Contents> contents = new ArrayList<>();

        public static class Contents {
            public String eventId;
            public String eventTypeId;
            public String eventTypeName;
            public String eventSourceId;
            public String eventSourceName;
            public String eventStateId;
            public String eventStateName;
            public String createTime;
            public String eventTitle;
            public String eventDescribe;
            public String askStartTime;
            public String askEndTime;
            public String handDeptId;
            public String handDeptName;
            public String urgentId;
            public String urgentName;
            public String createDeptId;
            public String createDeptName;
            public String contactPerson;
            public String contactPhone;
            public String repairPosition;
            public String closeTime;
            public String creatorId;
            public String creatorName;
            public String closeTypeId;
            public String closeTypeName;
            public String version;
            /**
             * Related objects appear twice: as structured entries here and as plain strings in
             * relationObjStr. The code does nothing to keep the two lists in step.
             */
            public List<RelationObjection> relationObjs = new ArrayList<>();
            public List<String> relationObjStr = new ArrayList<>();
            /**
             * A list of strings that starts empty, like the other lists in this type.
             */
            public List<String> eventAdmin = new ArrayList<>();
            public GisCoordinate gisCoordinate;
            public String handPersonId;
            public String handPersonName;
            public String handPositionId;
            public String handPositionName;
            public String eventToType;
            public String eventToTypeName;
            public String confirmType;
            public String rootReasonId;
            public String rootReasonName;
            public String problemTypeId;
            public String problemTypeName;
            public String isOvertime;


            /**
             * One related object with an id, a name and a type, all strings.
             */
            public static class RelationObjection {
                public String obj_id;
                public String obj_name;
                public String obj_type;
            }
        }
    }
}
