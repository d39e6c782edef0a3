/*
 * Request model with user, project, audit stream, task and task node ids, all plain strings left
 * null until the caller sets them.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

public class ReqQueryPersonsByAuditStreamId extends BaseRequestModel {

    /**
     * user_id : 7952d4a6c01e4e148883cb274cc85af5
     * project_id : M4_Social
     * audit_stream_id : p3g5uadlaaml77vd5qmcvw
     * task_id : 124245454
     */

    public String user_id;
    public String project_id;
    public String audit_stream_id;
    public String task_id;
    public String task_node_id;

}
