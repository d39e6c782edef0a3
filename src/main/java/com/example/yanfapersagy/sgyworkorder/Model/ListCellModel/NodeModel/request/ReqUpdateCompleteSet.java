/*
 * Carries a task node's completion value together with its project, task, node, person and user
 * ids and the audit streams that go with it.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_stream;

import java.util.ArrayList;
import java.util.List;

public class ReqUpdateCompleteSet extends BaseRequestModel{


    /**
     * audit_stream : []
     * complete_set : "0.5"
     * person_id : "pe_00000005"
     * project_id : "ob_201809031700033186_oOQ6zPmV1y"
     * task_id : "ta_201808101937154083_Kd8BPetKOT"
     * task_node_id : "tn_2018091316374242Jk6zUcveCb"
     * user_id : "pe_00000005"
     */

    public String complete_set;
    public String person_id;
    public String project_id;
    public String task_id;
    public String task_node_id;
    public String user_id;
    /**
     * Starts as an empty list rather than null, so code building the request can append streams or
     * loop over them without a null check.
     */
    public List<Audit_stream> audit_stream = new ArrayList<>();

}
