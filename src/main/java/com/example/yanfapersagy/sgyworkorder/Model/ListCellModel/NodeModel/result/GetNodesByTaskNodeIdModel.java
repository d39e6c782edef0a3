package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetNodesByTaskNodeIdModel implements Serializable {

    /**
     * task_id : ta_201803091655506758_3MFX640417
     * ask_start_time : 2018-03-01 00:00
     * project_id : ob_201712252135445582_6l0cyf
     * name : 验收
     * project_name : 基础工程（渭河执调以南）
     * ask_end_time : 2018-03-28 18:23
     * task_node_id : tn_201803092017592775_1L72NP71VW
     * urgency : GJ
     * overdue_state : w
     * state : yf
     * parent_task_node_id : tn_201803092017592775_1L72NP71VW
     * principal_person_id : pe_00000005
     */

    public String task_id;
    public String ask_start_time;
    public String project_id;
    public String name;
    public String project_name;
    public String ask_end_time;
    public String task_node_id;
    /**
     * Not in the sample and null if absent.
     */
    public String principal_person_name;
    public String urgency;
    public String overdue_state;
    public String state;
    /**
     * In the sample this equals task_node_id, so do not assume a parent id differs from the node's
     * own id.
     */
    public String parent_task_node_id;
    public String principal_person_id;
    /**
     * Children use this same type, so the result is a tree. Walking it needs recursion, and an
     * empty list marks a leaf.
     */
    public List<GetNodesByTaskNodeIdModel> nodes = new ArrayList<>();
}
