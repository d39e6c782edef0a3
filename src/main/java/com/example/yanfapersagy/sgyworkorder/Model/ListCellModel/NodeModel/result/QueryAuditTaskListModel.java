/*
 * One row of an audit task list, with every value, including counts, times and flags, kept as a
 * String.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;

public class QueryAuditTaskListModel implements Serializable{
    public String type;
    public String routing_control_id;
    public String principal_person_name;
    public String principal_person_id;
    public String audit_stream_id;
    public String operation_flag;
    public String create_time;
    public String application_type;
    /**
     * current_audit_step and audit_step_count are strings, so parse them before comparing: as text
     * "10" sorts before "9".
     */
    public String current_audit_step;
    public String creator_name;
    public String last_routing_control_id;
    /**
     * overdue_state is a status string, not a boolean flag.
     */
    public String overdue_state;
    public String creator_person_id;
    public String task_id;
    public String submitter_name;
    public String last_audit_stream_id;
    public String ask_end_time;
    public String task_node_id;
    public String ask_start_time;
    public String submit_time;
    public String name;
    public String update_time;
    public String project_name;
    public String project_id;
    public String audit_step_count;
    public String person_id;
    public String creator_id;
}
