/*
 * One audit to-do task row with snake_case string fields for task, project, submitter, principal
 * and audit stream ids, names and times, plus the coordinate and overdue flag inherited from
 * BaseEventPointBean.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result;

import java.io.Serializable;

public class QueryAuditTaskListBean extends BaseEventPointBean implements Serializable {

    public String ask_end_time;
    public String audit_stream_id;
    public String principal_person_id;
    public String task_node_id;
    public String urgency;
    public String urgency_name;
    public String creator_person_id;
    public String submit_time;
    public String name;
    public String task_id;
    public String type;
    public String update_time;
    public String person_id;
    public String ask_start_time;
    public String create_time;
    public String submitter_name;
    public String type_id;
    public String operation_flag;
    public String last_routing_control_id;
    public String describe;
    public String type_name;
    public String last_audit_stream_id;
    public String project_id;
    /**
     * The only camelCase field among these snake_case names, so any name-based mapping must use
     * this exact spelling.
     */
    public String auditState;
    public String routing_control_id;
    public String application_type;
    public String submitter_id;
    /**
     * Held as a string, so it must be parsed before any date arithmetic.
     */
    public String extension_days;
    public String project_name;
    public String principal_person_name;
    public String submitter_duty;

    /**
     * Only constructor, so the inherited review-state fields stay at their defaults of null and
     * false.
     */
    public QueryAuditTaskListBean(GisCoordinate gisCoordinate,  String isOvertime){
        super(gisCoordinate,isOvertime);
    }
}
