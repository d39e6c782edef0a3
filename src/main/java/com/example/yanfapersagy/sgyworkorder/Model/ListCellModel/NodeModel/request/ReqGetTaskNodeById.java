/*
 * Request model with a task node id, a project id and a user id, all strings set directly by the
 * caller.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

public class ReqGetTaskNodeById extends BaseRequestModel {

    /**
     * task_node_id : ryx
     * project_id : 7952d4a6c01e4e148883cb274cc85af5
     * user_id : M4_Social
     */

    public String task_node_id;
    public String project_id;
    public String user_id;

}
