/*
 * Holds the full detail of one task: its identity and project, type, department and specialty,
 * principal, creator and updater, times, urgency, state and overdue codes, completion value and
 * extension data, and the two time expressions. It also holds executers, critical times, audit
 * streams, photos, attachments, remarks, audit process steps, update history and extended field
 * templates. Every scalar is a String, numeric values included.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetTaskByIdModel implements Serializable{


    /**
     * finish_time :
     * project_name : 信息化一标段
     * department_id : de_201807131541029933_oI8fDcyflO
     * type_name : 计划管理绩效考核测试类型
     * create_time : 2019-03-29 16:04:14
     * ask_start_time : 2019-03-29 16:03
     * delete_time :
     * urgency_name : 一般
     * describe :
     * stop_time :
     * project_id : ob_201903291602565785_HkSOrnITx6
     * ask_end_time : 2019-03-29 16:03
     * overdue_state : w
     * specialty_name : 通用
     * task_templet_id :
     * complete_set : 0.50
     * task_from_id :
     * task_id : ta_201903291604142566_65grc3xX0e
     * update_person_name :
     * extension_total_days : 0
     * update_time :
     * creator_id : pe_00000002
     * state : yf
     * parent_task_node_id :
     * update_person_id :
     * urgency : 一般
     * task_templet_node_id :
     * extension_flag : N
     * department_name : 信息化管理部
     * task_from_type : D
     */


    public String creator_name;
    public String finish_time;
    public String project_name;
    public String department_id;
    public String type_name;
    public String create_time;
    public String ask_start_time;
    public String delete_time;
    public String urgency_name;
    public String describe;
    public String stop_time;
    public String project_id;
    public String ask_end_time;
    public String overdue_state;
    public String specialty_name;
    public String task_templet_id;
    /**
     * Kept as text; parse it before comparing, since 0.5 and 0.50 are the same number but unequal
     * strings.
     */
    public String complete_set;
    public String task_from_id;
    public String task_id;
    public String task_node_id;
    public String update_person_name;
    /**
     * Held as text, so a count such as 0 must be parsed before any arithmetic.
     */
    public String extension_total_days;
    public String update_time;
    public String creator_id;
    public String state;
    public String parent_task_node_id;
    public String update_person_id;
    public String principal_person_name;
    public String urgency;
    public String task_templet_node_id;
    public String extension_flag;
    public String department_name;
    public String task_from_type;
    public String type_id;
    public String principal_person_id;
    public String name;
    public String specialty_code;
    /**
     * The two time expressions start null, unlike the list fields below, which start empty.
     */
    public Ask_start_time_expression ask_start_time_expression ;
    public Ask_end_time_expression ask_end_time_expression ;
    public List<Executers> executers = new ArrayList<>();
    public ArrayList<Critical_times > critical_times = new ArrayList<>();
    public List<Audit_stream> audit_stream = new ArrayList<>();
    public ArrayList<String> photos = new ArrayList<>();
    public List<Attachments> attachments_ = new ArrayList<>();
    public List<Remarks> remarks = new ArrayList<>();
    public List<Audit_process> audit_process = new ArrayList<>();
    public List<Update_infos> update_infos = new ArrayList<>();
    public List<String> field_extend_templet = new ArrayList<>();
    /**
     * Starts null, so code that reads completion, photo or attachment requirements must check it
     * first.
     */
    public Asks asks;
}
