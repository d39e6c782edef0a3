/*
 * One modified task node entry: state, status, opinion, node id and name, a num string, and a
 * local check flag that starts false.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;

public class Modified_nodes implements Serializable {


    /**
     * state : y
     * opinion : 1111
     * task_node_id : n_201807121912160565_srkTY68FSA
     * task_node_name : 安全
     * num : 28
     */

    public String state;
    public String status;
    public String opinion;
    public String task_node_id;
    public String task_node_name;
    public String num;
    public boolean isCheck;
}
