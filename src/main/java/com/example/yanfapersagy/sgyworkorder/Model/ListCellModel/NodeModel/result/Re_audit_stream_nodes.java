/*
 * An audit stream node with id, state and name; audit_nodes has no initializer and is null until
 * set.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;
import java.util.List;

/**
 * 修改后的数据
 */

public class Re_audit_stream_nodes implements Serializable {
    public String id;
    public String state;
    public String name;
    public List<Audit_nodes> audit_nodes;
}
