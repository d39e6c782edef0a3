/*
 * Holds one warehouse keeper's id and name as two public strings, with no behavior.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result;

public class WarehouseKeeper {

    /**
     * warehouse_keeper_id : sdf
     * warehouse_keeper_name : sdf
     */

    public String warehouse_keeper_id;
    public String warehouse_keeper_name;
}
