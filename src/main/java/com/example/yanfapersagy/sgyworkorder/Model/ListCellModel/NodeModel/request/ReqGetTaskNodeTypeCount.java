/*
 * Request model whose user, project and person ids are copied from Constant when it is built, with
 * show_node_count preset to "1".
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;

public class ReqGetTaskNodeTypeCount extends BaseRequestModel {

    /**
     * user_id : 任务列表中用户id
     * state : 任务节点状态（1待办，2完成，9作废）
     * query_type : 1
     */

    public String user_id = Constant.user_id;
    public String project_id = Constant.project_id;
    public String person_id = Constant.person_id;
    public String query_type;
    /**
     * state and roleIds start empty, so values are appended, and a list left unused is empty, not
     * null.
     */
    public ArrayList<String> state = new ArrayList<>();
    public String show_node_count = "1";

    public ArrayList<String> roleIds = new ArrayList<>();

}
