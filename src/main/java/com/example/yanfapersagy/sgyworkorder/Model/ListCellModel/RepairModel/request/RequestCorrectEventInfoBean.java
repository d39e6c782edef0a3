/*
 * Request that corrects an event's description, problem type name and id, and associated objects.
 * The objects can be given as a list and also as one string.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.PuserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 纠正事件信息的请求入参
 */
public class RequestCorrectEventInfoBean {
    public PuserModel puser = new PuserModel();

    public String reviseEventDescribe;//描述内容

    /**
     * Starts as an empty list rather than null, so entries can be added without a null check.
     */
    public List<ReviseAssociationObject> reviseAssociationObject = new ArrayList<>();

    public String reviseProblemType;//问题类型

    public String reviseProblemTypeId;//问题类型id

    public String eventId;

    public static class ReviseAssociationObject{
        public String obj_id;
        public String obj_type;
        public String obj_name;
    }

    public String person_id;

    public String reviseAssociationObjectString;
}
