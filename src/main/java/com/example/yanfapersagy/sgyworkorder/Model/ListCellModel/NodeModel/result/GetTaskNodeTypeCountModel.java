/*
 * Counts tasks and nodes for one task type name, with the type ids kept as a list. The counts are
 * strings, so a value such as 2 must be parsed before summing.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;
import java.util.ArrayList;

public class GetTaskNodeTypeCountModel implements Serializable{


    /**
     * task_count : 2
     * node_count : 2
     * task_type_id : ["ty_00000005"]
     * task_type_name : 质量
     */

    public String task_count;
    public String node_count;
    public String task_type_name;
    public ArrayList<String> task_type_id = new ArrayList<>();
}
