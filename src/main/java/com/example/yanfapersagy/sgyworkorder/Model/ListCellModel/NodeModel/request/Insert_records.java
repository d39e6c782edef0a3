/*
 * Serializable record holding an audit stream id, an operation flag, a creator, a creation time,
 * project, task and node ids, the previous audit stream and routing control ids, a person id and
 * an application type, all as strings.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import java.io.Serializable;

public class Insert_records implements Serializable {
    /**
     * audit_stream_id : 122
     * operation_flag : 2
     * creator_person_id : e7a533f2c23a4d3a9400e0372beb6689
     * create_time : 2020-01-01 00:00:00
     * project_id : stc
     * task_id : 1212
     * task_node_id : 1
     */

    public String audit_stream_id;
    public String operation_flag;
    public String creator_person_id;
    public String create_time;
    public String project_id;
    public String task_id;
    public String task_node_id;
    public String last_audit_stream_id;
    public String last_routing_control_id;
    public String person_id;

    public String application_type;

}
