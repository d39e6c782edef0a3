/*
 * Request for event counts by queryType. The user, person and project ids are copied from Constant
 * when the bean is created, so a later change in Constant does not reach an existing bean.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求事件数
 */
public class RequestEventCountBean extends BaseRequestModel {


    /**
     * queryType : 查询类型
     */

    public String queryType;

    //登录人员Id
    public String user_id = Constant.user_id;

    //登录单元Id
    public String person_id = Constant.person_id;

    //项目id
    public String project_id = Constant.project_id;

    public List<String> eventTypeIds;

    /**
     * The constructor gives eventTypeIds an empty list, so callers can add type ids straight away.
     * If nothing is added, the list stays empty.
     */
    public RequestEventCountBean(){
        eventTypeIds = new ArrayList<>();
    }



}
