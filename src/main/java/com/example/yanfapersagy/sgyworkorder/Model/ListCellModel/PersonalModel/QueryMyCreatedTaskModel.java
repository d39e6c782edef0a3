/*
 * One task created by the user: ids, type, urgency with its name, project, state, application
 * type, node, timestamps, audit progress as strings, a description and an overdue state.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel;

public class QueryMyCreatedTaskModel {
    public String task_id;
    public String type;
    public String urgency;
    public String urgency_name;
    public String project_name;
    public String project_id;
    public String state;
    public String application_type;
    public String task_node_id;
    public String name;
    public String create_time;
    public String update_time;
    /**
     * The current step and the step count are both strings, so any progress arithmetic must parse
     * them first.
     */
    public String current_audit_step;
    public String audit_step_count;
    public String describe;
    public String overdue_state;
}
