/*
 * One node of an audit stream, with its own id, a position id, a parent position id and a name.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;

public class Audit_nodes implements Serializable{


    /**
     * parent_position_id : pn_20190401103219_ZntXlfQZB7
     * id : pn_20190401103253_xxPcl2syqJ
     * position_id : pn_20190401103253_xxPcl2syqJ
     */

    public String parent_position_id;
    public String name;
    public String id;
    public String position_id;
}
