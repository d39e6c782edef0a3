package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;

/**
 * All four fields are strings copied as sent; nothing here links person_id to position_id.
 */
public class Executers implements Serializable {


    /**
     * position_id : pn_00000005
     * person_name : 履约（6）
     * person_id : pe_00000005
     * position_name : 履约
     */

    public String position_id;
    public String person_name;
    public String person_id;
    public String position_name;
}
