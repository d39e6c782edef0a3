/*
 * Request model carrying an application type plus user, audit stream, person, task node and
 * routing control ids; each is a string that stays null until assigned.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

public class ReqQueryTaskRoutingControlId extends BaseRequestModel {

    /**
     * application_type : 2
     * user_id : 7952d4a6c01e4e148883cb274cc85af5
     * audit_stream_id : 7952d4a6c01e4e148883cb274cc85af5
     * person_id : 7952d4a6c01e4e148883cb274cc85af5
     * task_node_id : ryx
     * routing_control_id : id
     */

    public String application_type;
    public String user_id;
    public String audit_stream_id;
    public String person_id;
    public String task_node_id;
    public String routing_control_id;

}
