/*
 * Groups the reasons for a rollback: the modified nodes and the completion requirements, both
 * lists starting empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 后退的原因
 */

public class Reasons implements Serializable {
    public ArrayList<Modified_nodes> modified_nodes = new ArrayList<>();
    public List<Reason_Completion_item_asks_obj_photos> completion_ask = new ArrayList<>();
}
