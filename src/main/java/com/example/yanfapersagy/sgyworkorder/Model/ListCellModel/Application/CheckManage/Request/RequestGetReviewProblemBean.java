/*
 * Filter and paging query for review problems, filled in by the caller field by field. It
 * implements Serializable and does not extend BaseRequestModel, and only user_id is prefilled from
 * Constant.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * page is an int and defaults to 0 rather than null, while pageSize is a string; the two list
 * filters start empty.
 */
public class RequestGetReviewProblemBean implements Serializable {
    //page : 1
    public int page;
    //pageSize : 10
    public String pageSize;
    //person_id : 6
    public String person_id;
    //user_id : 6
    public String user_id = Constant.user_id;
    //project_id : 1
    public String project_id;
    //build : 0
    public String build;
    //floorId : 252
    public String floorId;
    //domainIds : []
    public List<String> domainIds = new ArrayList<>();
    //eventStateIds : [4]
    public List<String> eventStateIds = new ArrayList<>();
    //isOvdue : 0
    public String isOvdue;
    //isGod : 0
    public String isGod;
    //frequency : 1
    public String frequency;
    //isAcceptance : 1
    public String isAcceptance;
    //round : 1
    public String round;
    public String reCheckStatus;
    //urgentTypeId : 1
    public String urgentTypeId;
    //地图模式标识 0 1
    public String listMapFlag;
    public String buildName;
    public String floorName;
}
