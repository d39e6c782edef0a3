/*
 * Filter, sort and paging query for the event list. user_id, person_id and project_id are copied
 * from Constant when the object is built. Sorting defaults to createTime in descending order, and
 * every filter list starts empty rather than null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * page and pageSize are boxed Integers left null, so an unset value stays distinct from zero.
 */
public class RequestQueryEventListBean extends BaseRequestModel {
    //floorId : 1028
    public String floorId;
    //isOvertime : 0
    public String isOvertime;
    // user_id : 6
    public String user_id = Constant.user_id;
    //eventTypeIds : []
    public List<String> eventTypeIds = new ArrayList<>();
    //isTake : 0
    public String isTake;
    // person_id : 6
    public String person_id = Constant.person_id;
    //project_id : 1
    public String project_id = Constant.project_id;
    //eventSourceIds : [1,2,3,4,5,6,7]
    public List<String> eventSourceIds = new ArrayList<>();
    //eventStateIds : []
    public List<String> eventStateIds = new ArrayList<>();
    //handDeptIds : []
    public List<String> handDeptIds = new ArrayList<>();
    //urgencies : []
    public List<String> urgencies = new ArrayList<>();
    //orderName : createTime
    public String orderName = "createTime";
    //orderType : desc
    public String orderType = "desc";
    //page :null
    public Integer page = null;
    //pageSize :null
    public Integer pageSize = null;
    /**
     * Filter list for problem types, which starts empty like the others.
     */
    public List<String> problemTypeIds = new ArrayList<>();
}
