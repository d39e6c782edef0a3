/*
 * Routing control record for a task node: current and last routing control and audit stream ids,
 * task, project and person ids, and the audit result, all as strings.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;

public class QueryTaskRoutingControlIdModel implements Serializable{

    /**
     * last_routing_control_id : 700000A3H74B
     * audit_stream_id : a2e5c8a4-0689-4f69-9abe-9f65a4d0b3ac
     * application_type : 9367
     * operation_flag : 1
     * last_audit_stream_id : a2e5c8a4-0689-4f69-9abe-9f65a4d0b3ac
     * routing_control_id : 700000A3H7CS
     * creator_person_id : 8caa36cc-7033-444f-83cd-bf490bea183b
     * task_id : e9edd6ec-3fa7-4866-9700-52d2fc1fd793
     * task_node_id : c58311f4-8790-4839-ba5f-b837b497e6ee
     * create_time : 2017-11-30 10:29:38
     * project_id : 473365cd-97a2-49ac-88c3-8ec892c93936
     * person_id : af66f3e5-5ee3-4b7c-a9eb-716456332d05
     */

    public String last_routing_control_id;
    public String audit_stream_id;
    public String application_type;
    /**
     * operation_flag and application_type are codes kept as strings; compare them with equals, not
     * ==.
     */
    public String operation_flag;
    public String last_audit_stream_id;
    public String routing_control_id;
    public String creator_person_id;
    public String task_id;
    public String task_node_id;
    public String create_time;
    public String project_id;
    public String person_id;
    /**
     * audit_result is absent from the sample above and stays null when not set.
     */
    public String audit_result;//审核结果
}
