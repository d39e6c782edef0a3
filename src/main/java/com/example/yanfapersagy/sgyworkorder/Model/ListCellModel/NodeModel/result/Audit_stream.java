/*
 * One audit stream as it appears on a task or node: display, state and extension-state codes, a
 * name, an id, a replacement state and its audit nodes.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Audit_stream implements Serializable{

    /**
     * display : Y
     * state : y
     * extension_state : y
     * name : 审核流程assssss
     * id : ts_201904031730352733_iA9S3g2a
     * audit_nodes : [{"parent_position_id":"pn_20190401103219_ZntXlfQZB7","name":"","id":"pn_20190401103253_xxPcl2syqJ","position_id":"pn_20190401103253_xxPcl2syqJ"}]
     */

    public String display;
    public String state;
    public String extension_state;
    public String name;
    public String id;
    public String replace_person_state;
    /**
     * Starts empty, so a stream with no nodes simply loops zero times instead of hitting null.
     */
    public List<Audit_nodes> audit_nodes = new ArrayList<>();
}
