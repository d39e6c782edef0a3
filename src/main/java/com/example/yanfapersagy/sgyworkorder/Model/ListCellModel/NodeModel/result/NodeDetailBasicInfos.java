/*
 * Holds the basic detail block of a task node: creation, update, stop and finish data, templet and
 * source ids, extension totals and flags, the start and end time expressions, and replacement
 * info. It also holds completion requirements, object messages, audit process steps, update
 * history, remarks and field templates. GetTaskNodeByIdModel nests it as basic_infos, so several
 * of its fields share names with that model's own.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NodeDetailBasicInfos implements Serializable{


    /**
     * ask_end_time_expression : {"name":"工作事件要求完成时间","day":"2","time_key":"10:33","around":"上"}
     * create_time : 2018-03-13 10:46:29
     * ask_start_time_expression : {"name":"工作要求开始时间","day":"1","time_key":"10:33","around":"下"}
     * delete_time :
     * task_templet_principal_person_id : null
     * finish_time :
     * task_templet_id : null
     * update_person_id :
     * field_extend_templet : [""]
     * parent_task_node_id : tn_201803122038276702_8QeifArPYa
     * task_from_id :
     * creator_id : pe_00000005
     * stop_person_id :
     * task_templet_project_id : 1
     * update_time :
     * stop_time :
     * task_id : ta-from-software-no-3435-b8c3b7244a-None
     * extension_total_days : 0
     * task_from_type : E
     * replace_person_info : {"old_person_name":"","apply_course":"17","new_person_id":"pe_00000003","old_person_id":"pe_00000003","new_person_name":""}
     * replace_person_flag : N
     * update_person_name :
     * extension_flag : N
     * stop_person_name :
     */

    public String creator_name;
    /**
     * The time expressions and replace_person_info start null, while the lists further down start
     * empty.
     */
    public Ask_end_time_expression ask_end_time_expression;
    public String create_time;
    public Ask_start_time_expression ask_start_time_expression;
    public String delete_time;
    public String task_templet_principal_person_id;
    public String finish_time;
    public String task_templet_id;
    public String update_person_id;
    public String parent_task_node_id;
    public String task_from_id;
    public String creator_id;
    public String stop_person_id;
    public String task_templet_project_id;
    public String update_time;
    public String stop_time;
    public String task_id;
    /**
     * Held as text, so a value such as 0 must be parsed before any date arithmetic.
     */
    public String extension_total_days;
    public String task_from_type;
    public ReplacePersonInfo replace_person_info;
    public String replace_person_flag;
    public String update_person_name;
    public String extension_flag;
    public String stop_person_name;
    /**
     * Can hold empty strings, as the sample list with one empty entry shows, so a list that is not
     * empty does not prove it holds a usable template id.
     */
    public List<String> field_extend_templet = new ArrayList<>();
    public List<Completion_Ask> completion_ask = new ArrayList<>();
    public List<Obj_msg> obj_msg = new ArrayList<>();
    public List<Audit_process> audit_process = new ArrayList<>();
    public List<Update_infos> update_infos = new ArrayList<>();
    public List<Remarks> remarks = new ArrayList<>();
    public String overdue_state;
}
