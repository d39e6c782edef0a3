/*
 * Request for the pending event list. It snapshots user_id and person_id from Constant and gives
 * sort and paging defaults, so it can be sent with only project_id added.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;
import java.util.List;

public class RequestQueryPendingEventListBean extends BaseRequestModel {
    public String user_id = Constant.user_id;
    public String person_id = Constant.person_id;
    public String project_id;
    public String floor_id;


    public List<String> eventTypeIds;//任务类型
    public List<String> eventSourceIds;//任务来源
    public List<String> eventStateIds;//任务状态
    public List<String> handDeptIds;
    public List<String> urgencies;
    public String eventTypeQueryFlag;
    /**
     * Primitive ints, so before the constructor runs they are 0, not null.
     */
    public int page;
    public int pageSize;
    public String isTake;
    public String isOvertime;

    public List<String> problemTypeIds;


    public String orderType;//排序     desc
    public String orderName;//       createTime


    /**
     * Defaults to sorting on orderName "createTime" with orderType "desc", page 1, pageSize 10 and
     * isTake "0". All filter lists start empty. project_id, floor_id, eventTypeQueryFlag and
     * isOvertime are left null.
     */
    public RequestQueryPendingEventListBean() {
        eventTypeIds = new ArrayList<>();
        eventSourceIds = new ArrayList<>();
        eventStateIds = new ArrayList<>();
        handDeptIds = new ArrayList<>();
        urgencies = new ArrayList<>();
        problemTypeIds = new ArrayList<>();

        orderName = "createTime";
        orderType = "desc";
        page = 1;
        pageSize = 10;
        isTake = "0";
    }

}
