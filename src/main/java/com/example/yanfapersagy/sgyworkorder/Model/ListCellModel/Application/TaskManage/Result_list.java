package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.TaskManage;

import java.io.Serializable;

/**
 * 任务列表详情Model
 */
public class Result_list implements Serializable {

    /**任务ID  任务ID*/
    public String task_id;
    /**任务名称  任务名称*/
    public String name;
    /**紧急程度序号  紧急程度序号*/
    public String urgency;
    /**紧急程度名称  紧急程度名称*/
    public String urgency_name;
    /**业务类别  业务类别*/
    public String type_id;
    /**业务类别名称  业务类别名称*/
    public String type_name;
    /**顺延总天数  顺延总天数*/
    public String extension_total_days;
    /**负责人ID  负责人ID*/
    public String principal_person_id;
    /**负责人名称  负责人名称*/
    public String principal_person_name;
    /**部门ID  部门ID*/
    public String department_id;
    /**部门名称  部门名称*/
    public String department_name;
    /**创建人ID  创建人ID*/
    public String creator_id;
    /**创建人名称  创建人名称*/
    public String creator_name;
    /**创建时间  创建时间*/
    public String create_time;
    /**要求开始时间  要求开始时间*/
    public String ask_start_time;
    /**要求完成时间  要求完成时间*/
    public String ask_end_time;
    /**总逾期天数  总逾期天数*/
    public String overdue_days;
    /**逾期状态  1 已逾期 0 未逾期*/
    public String overdue_state;
    /**状态  作废 abolished  开始 started  待提交 draft  暂停 suspended*/
    public String state;
    /**审批流程节点数  审批流程节点数*/
    public String audit_step_count;
    /**当前审批流程序号  当前审批流程序号*/
    public String current_audit_step;
    /**绝对完成率  绝对完成率*/
    public String absolute_complete_rate;
    /**相对完成率  相对完成率*/
    public String relative_complete_rate;
    /**项目编号  项目ID*/
    public String project_id;
    /**项目名称  项目名称*/
    public String project_name;
}
