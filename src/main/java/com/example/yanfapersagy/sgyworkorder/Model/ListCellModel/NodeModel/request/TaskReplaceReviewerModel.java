/*
 * Names a task node, a type code, the acting user and person, and a list of handover entries, each
 * pairing a person with a user.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

import java.util.List;

public class TaskReplaceReviewerModel extends BaseRequestModel{

    /**
     * task_node_id : tn_20190320194715850_YXpnFnnJwC
     * type : FP
     * user_id : us_00000010
     * person_id : us_00000010
     * handover_infos : [{"person_id":"pe_00000010","user_id":"us_00000010"},{"person_id":"pe_00000009","user_id":"us_00000009"}]
     */

    public String task_node_id;
    public String type;
    public String user_id;
    public String person_id;
    /**
     * Unlike most list fields in these models, it has no initializer, so it stays null until it is
     * assigned.
     */
    public List<HandoverInfo> handover_infos;
}
