/*
 * Carries the user, person, project and task node ids that identify one node to stop; unlike
 * ReqStopTask, every field starts null and the caller must set it.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

public class ReqStopTaskNodeById extends BaseRequestModel{

    /**
     * user_id : "pe_00000005"
     * person_id : "pe_00000005"
     * task_node_id : "1223"
     */

    public String user_id;
    public String person_id;
    public String project_id;
    public String task_node_id;
}
