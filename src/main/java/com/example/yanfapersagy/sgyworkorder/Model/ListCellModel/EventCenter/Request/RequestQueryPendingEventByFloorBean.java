/*
 * Request for pending events on one floor. It combines filter lists, a date range chosen by
 * queryTimeType, sort fields and paging, and snapshots user_id and person_id from Constant.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;
import java.util.List;

public class RequestQueryPendingEventByFloorBean extends BaseRequestModel {
    public String user_id = Constant.user_id;
    public String person_id = Constant.person_id;
    public String project_id;
    public String floor_id;


    public List<String> eventTypeIds;//任务类型
    public List<String> eventSourceIds;//任务来源
    public List<String> handDeptIds;
    public List<String> urgencies;//紧急程度
    public List<String> problemTypeIds;
    //    日期筛选类型 beginTime创建时间,finishTime完成时间,planFinishTime计划完成时间
    public String queryTimeType;
    /**
     * These strings bound the date field that queryTimeType selects.
     */
    public String startTimeStr;
    public String endTimeStr;

    public String orderType;//排序     desc
    public String orderName;//       createTime


    public List<String> eventStateIds;//任务状态  submit已提交、pendingAudit待审核 backSubmit驳回重提

    //    是否接单
    public String isTake;

    /**
     * Integer paging fields stay null until set, because the constructor gives them no default.
     */
    public Integer pageSize;
    public Integer page;

    //是否逾期的
    public String isOvertime;


    /**
     * Only initializes the six filter lists to empty. Sorting, paging, isTake, isOvertime and the
     * time range remain null.
     */
    public RequestQueryPendingEventByFloorBean() {
        this.eventTypeIds = new ArrayList<>();//任务类型
        this.eventSourceIds = new ArrayList<>();//任务来源
        this.handDeptIds = new ArrayList<>();
        this.urgencies = new ArrayList<>();//紧急程度
        this.problemTypeIds = new ArrayList<>();

        this.eventStateIds = new ArrayList<>();//任务状态  submit已提交、pendingAudit待审核 backSubmit驳回重提

    }
}
