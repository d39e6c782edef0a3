/*
 * Filter and paging request for the audit task list. It snapshots the user, project and person ids
 * from Constant when built.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Request;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RequestQueryAuditTaskListBean implements Serializable {
    public String user_id;
    public String project_id;


    public List<String> eventSourceIds;
    public List<String> eventStateIds;//任务状态  submit已提交、pendingAudit待审核 backSubmit驳回重提
    public List<String> eventTypeIds;
    public List<String> urgencies;

    public List<String> problemTypeIds;


    public String isOvertime;//是否逾期
    public String page;
    public String pageSize;
    public String orderby;
    public String order_field;

    public String task_from_type;
    public String floor_id;

    /**
     * Defaults to page "1" with pageSize "10", both sent as strings, and isTake "2". The five
     * filter lists start empty. isOvertime, orderby, order_field, task_from_type and floor_id stay
     * null unless the caller sets them.
     */
    public RequestQueryAuditTaskListBean() {
        this.eventSourceIds = new ArrayList<>();
        this.eventStateIds = new ArrayList<>();
        this.eventTypeIds = new ArrayList<>();
        this.urgencies = new ArrayList<>();
        this.problemTypeIds = new ArrayList<>();
        this.page = "1";
        this.pageSize = "10";
        this.user_id = Constant.user_id;
        this.project_id = Constant.project_id;
        this.isTake = "2";
    }
    /**
     * Field initializers run before the constructor body, so this is also read from Constant at
     * construction time.
     */
    public String person_id = Constant.person_id;

    //    是否接单
    public String isTake;






}
