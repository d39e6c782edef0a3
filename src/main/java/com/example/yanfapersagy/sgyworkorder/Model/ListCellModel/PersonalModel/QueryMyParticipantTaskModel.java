/*
 * One task the user takes part in: ids, type, project, state, overdue state, node and name.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel;

public class QueryMyParticipantTaskModel {
    public String task_id;
    public String type;
    public String project_name;
    public String project_id;
    public String state;
    public String overdue_state;
    public String task_node_id;
    public String name;
}
