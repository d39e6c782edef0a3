package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务节点任务模板基础信息
 */
public class Node_Basic_Infos {
    public String task_templet_id;  //任务模板id
    public String task_templet_project_id;  //任务项目id
    public String task_templet_principal_person_id; //任务模板负责人id
    public String creator_id;   //创建人id
    public Ask_start_time_expression ask_start_time_expression; //要求开始时间表达式
    public Ask_end_time_expression ask_end_time_expression; //要求结束时间表达式
    public String creator_name; //创建人name
    public String update_time;  //更新时间
    public String update_person_name;  //修改人
    public String update_person_id; //修改人id
    public List<String> field_extend_templet= new ArrayList<>();    //扩展参数
    public String extension_flag;   //展期标记
    public ReplacePersonInfo replace_person_info;   //替身人信息
    public String replace_person_flag;  //替身标记
    public List<Completion_Ask> completion_ask = new ArrayList<>(); //完成要求
    public String overdue_state;    //逾期状态
    /**
     * Unlike the flag fields above, which are strings, exist is a primitive boolean and reads
     * false until assigned.
     */
    public boolean exist;
    public String extension_total_days; //展期总时间
    public List<Audit_process> audit_process = new ArrayList<>(); //任务模板审核流程配置
    public List<Update_infos> update_infos = new ArrayList<>(); //任务模板修改信息
    public String stop_person_id;   //终止人id
    public String stop_time;    //终止时间
    public String stop_person_name; //终止人姓名
    //隐藏字段
    public String finish_time;  //实际完成时间
}
