package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

/**
 * All six fields are strings with no defaults, so each starts null until set.
 */
public class ReqQueryTaskNodePermissions extends BaseRequestModel {

    /**
     * user_id : user_id
     * project_id : project_id
     * person_id : person_id
     * task_node_id : task_node_id
     * complete_set : complete_set
     * task_id : task_id
     */

    public String user_id;
    public String project_id;
    public String person_id;
    public String task_node_id;
    public String complete_set;
    public String task_id;

}
