/*
 * Request model with user, project and task ids, each a string left null until set.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

public class ReqGetTaskById extends BaseRequestModel {

    /**
     * user_id : 1
     * project_id : 1
     * task_id : 1
     */

    public String user_id;
    public String project_id;
    public String task_id;

}
