/*
 * Request model holding a task node id, a project id, a user id and a person id, all null until
 * the caller assigns them.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

public class ReqDeleteTaskNodeById extends BaseRequestModel {

    /**
     * task_node_id : ryx
     * project_id : 7952d4a6c01e4e148883cb274cc85af5
     * user_id : M4_Social
     */

    public String task_node_id;
    public String project_id;
    public String user_id;
    public String person_id;

}
