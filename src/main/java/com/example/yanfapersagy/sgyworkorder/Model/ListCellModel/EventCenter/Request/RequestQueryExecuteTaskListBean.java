/*
 * Filter and paging request for tasks the current person executes or leads. It snapshots user_id
 * and person_id from Constant at construction.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Request;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RequestQueryExecuteTaskListBean implements Serializable {
    public String user_id = Constant.user_id;
    public String person_id = Constant.person_id;
    public String project_id;
    //工单状态
    public String state;
    //    任务来源
    public String task_from_type;

    public List<String> roleIds;
    public List<String> eventSourceIds;
    public List<String> eventStateIds;//任务状态  submit已提交、pendingAudit待审核 backSubmit驳回重提
    public List<String> urgencies;
    public List<String> problemTypeIds;
    public List<String> eventTypeIds;//任务类型 仅显示任务


    public String overdue_state; //逾期状态 1为已逾期  0为未逾期
    /**
     * The paging fields are Integer objects, so they stay null until set, unlike the string
     * defaults in the audit request.
     */
    public Integer pageSize;
    public Integer page;
    public String orderby;
    public String order_field;


    //    是否接单
    public String isTake;

    //是否逾期的
    public String isOvertime;

    public String floor_id;

    /**
     * Creates every filter list empty and then fills roleIds with "executor" and "principal", so
     * by default the query covers both roles. Removing either entry narrows the query to the other
     * role.
     */
    public RequestQueryExecuteTaskListBean() {
        this.roleIds = new ArrayList<>();
        this.eventSourceIds = new ArrayList<>();
        this.eventStateIds = new ArrayList<>();
        this.urgencies = new ArrayList<>();
        this.problemTypeIds = new ArrayList<>();
        this.eventTypeIds = new ArrayList<>();


        this.roleIds.add("executor");
        this.roleIds.add("principal");

    }
}
