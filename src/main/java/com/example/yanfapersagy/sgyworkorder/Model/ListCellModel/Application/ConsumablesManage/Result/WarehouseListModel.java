/*
 * Describes one warehouse entry for a selection list, including its keepers, location, department
 * and shelves.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询仓库下拉值集
 */
public class WarehouseListModel {

    public String warehouse_id; //仓库ID
    public String warehouse_name; //仓库名称
    public String warehouse_type_code; //类别标识
    public String warehouse_type_name; //仓库类别
    /**
     * Keeper IDs and names are held in two separate lists; nothing in this class ties them
     * together by index.
     */
    public List<String> warehouse_keeper_id; //管理人ID
    public List<String> warehouse_keeper_name; //管理人名称
    public String location_id; //地点ID
    public String location_name; //地点名称
    public String department_id; //部门ID
    public String department_name; //部门名称
    /**
     * Only this list starts non-null; the two keeper lists stay null until they are assigned.
     */
    public List<String> goods_shelf = new ArrayList<>(); //货架ID

}
