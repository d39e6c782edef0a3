/*
 * Groups a list of audit nodes with a selection flag, and is Serializable so it can be carried
 * inside other serialized models.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_nodes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Audit_stream implements Serializable {
    /**
     * Starts as an empty list so callers can iterate it without a null check.
     */
    public List<Audit_nodes> audit_nodes = new ArrayList<>();

    /**
     * Defaults to false.
     */
    public boolean isCheck;


}
