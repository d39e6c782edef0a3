/*
 * Names the user and the task node whose nodes are to be fetched; both fields start null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

public class RequestGetNodesByTaskNodeId extends BaseRequestModel{
    /**
     * user_id : pe_00000005
     * task_node_id : tn_201803092017592775_1L72NP71VW
     */

    public String user_id;
    public String task_node_id;


}
