/*
 * Request model carrying node, project and task ids, a user id, a person name and id, and a list
 * of Completion_Ask entries.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Completion_Ask;

import java.util.ArrayList;
import java.util.List;

public class ReqSetTaskNodeAskFeedBack extends BaseRequestModel {

    public String task_node_id;
    public String project_id;
    public String task_id;
    public String user_id;
    public String person_name;
    public String person_id;

    /**
     * Starts empty, so entries can be added without a null check.
     */
    public List<Completion_Ask> completion_ask=new ArrayList<>();
}
