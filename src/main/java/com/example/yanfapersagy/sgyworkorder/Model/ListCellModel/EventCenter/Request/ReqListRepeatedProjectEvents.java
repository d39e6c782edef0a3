/*
 * Request body for listing repeated events within a project.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;

public class ReqListRepeatedProjectEvents extends BaseRequestModel {

    public String userId;

    public String eventId;

    public String projectId;

    public ArrayList<String> eventTypeIds;

    public ArrayList<String> objIds;

    /**
     * Reads Constant.user_id and Constant.project_id once, at construction, so a later change to
     * Constant does not reach an existing request. eventId is fixed. Both id lists start empty,
     * not null.
     */
    public  ReqListRepeatedProjectEvents(){
        this.userId = Constant.user_id;
        this.eventId = "SJLX14000000000000";
        this.projectId = Constant.project_id;
        this.eventTypeIds = new ArrayList<>();

        this.objIds = new ArrayList<>();
    }
}
