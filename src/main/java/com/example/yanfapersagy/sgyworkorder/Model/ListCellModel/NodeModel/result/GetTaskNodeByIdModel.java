/*
 * Holds the full detail of one task node: much the same scalar fields as GetTaskByIdModel, plus
 * stop person and templet ids. Its lists cover field configs, completion requirements, audit
 * process, update history, remarks, executers, critical times, audit streams, photos, attachments,
 * object messages and field templates. The nested basic_infos block has fields with many of the
 * same names, but nothing here keeps the two in step, so code must choose which one it reads.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetTaskNodeByIdModel implements Serializable {


    /**
     * finish_time :
     * project_name : 人事项目
     * stop_person_id :
     * ask_end_time_expression : {"name":"工时要求完成时间","day":"1","time_key":"13:15","around":"下"}
     * department_id :
     * type_name : 进度计划
     * create_time : 2019-04-02 11:47:53
     * stop_person_name :
     * ask_start_time : 2019-03-28 12:00
     * delete_time :
     * urgency_name :
     * describe : 有
     * complete_set : 0.50
     * task_templet_node_id : tn_201904022231283204_UsssWD6AQo
     * task_templet_project_id : OB_000000
     * task_from_id : null
     * name : 测试流程
     * task_id : ta_201904022247539370_zTNlVSjyi3
     * stop_time :
     * extension_total_days : 1
     * overdue_state : w
     * ask_start_time_expression : {"name":"工时安排开始时间","day":"0","time_key":"12:00","around":"上"}
     * task_templet_principal_person_id : pe_00000009
     * ask_end_time : 2019-03-28 12:00
     * state : wf
     * parent_task_node_id :
     * specialty_name :
     * urgency : null
     * project_id : OB_OOOOOO
     * principal_person_name : 测试（9）
     * department_name :
     * update_person_id :
     * type_id : T_0000021
     * principal_person_id : pe_00000009
     * update_person_name :
     * update_time :
     * creator_id : pe_00000002
     * task_templet_id : T_000000000021
     * extension_flag : Y
     */

    public String creator_name;
    public String finish_time;
    public String project_name;
    public String stop_person_id;
    public Ask_end_time_expression ask_end_time_expression;
    public String department_id;
    public String type_name;
    public String create_time;
    public String stop_person_name;
    public String ask_start_time;
    public String delete_time;
    public String urgency_name;
    public String describe;
    /**
     * Text such as 0.50; parse it before comparing or summing, since 0.5 and 0.50 are equal
     * numbers but unequal strings.
     */
    public String complete_set;
    public String task_templet_node_id;
    public String task_templet_project_id;
    public String task_from_id;
    public String task_from_type;
    public String name;
    public String task_id;
    public String task_node_id;
    public String stop_time;
    /**
     * Held as text, so a value such as 1 must be parsed before any day arithmetic.
     */
    public String extension_total_days;
    public String overdue_state;
    public Ask_start_time_expression ask_start_time_expression ;
    public String task_templet_principal_person_id;
    public String ask_end_time;
    public String state;
    public String parent_task_node_id;
    public String specialty_name;
    public String urgency;
    public String project_id;
    public String principal_person_name;
    public String department_name;
    public String update_person_id;
    public String type_id;
    public String principal_person_id;
    public String update_person_name;
    public String update_time;
    public String creator_id;
    public String task_templet_id;
    public String extension_flag;
    /**
     * Every list field from here on starts empty, so a node with no configs, requirements or
     * history can be looped over without null checks.
     */
    public List<Config_Infos> config_infos = new ArrayList<>();
    public List<Completion_Ask> completion_ask = new ArrayList<>();
    public List<Audit_process> audit_process = new ArrayList<>();
    public List<Update_infos> update_infos = new ArrayList<>();
    public List<Remarks> remarks = new ArrayList<>();
    public List<Executers> executers = new ArrayList<>();
    public List<Critical_times> critical_times = new ArrayList<>();
    public List<Audit_stream> audit_stream = new ArrayList<>();
    public List<String> photos = new ArrayList<>();
    public List<Attachments> attachments_ = new ArrayList<>();
    public List<Obj_msg> obj_msg = new ArrayList<>();
    public List<String> field_extend_templet = new ArrayList<>();
    /**
     * This flag and replace_person_info also exist inside basic_infos; the two copies are separate
     * fields.
     */
    public String replace_person_flag;
    public ReplacePersonInfo replace_person_info;
    /**
     * Starts null, like the other single nested objects here, so it must be checked before its
     * requirements or audit history are read.
     */
    public NodeDetailBasicInfos basic_infos;

}
