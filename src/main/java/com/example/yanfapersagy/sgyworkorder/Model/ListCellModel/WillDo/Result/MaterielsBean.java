package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 标准物料
 */

public class MaterielsBean implements Serializable{
//    material_en_name	物料名	string
//    code	物料编码	string
//    unit_price	物料单价	decimal
//    material_brand	物料品牌	string
//    model_number	物料型号	string
//    material_name	物料名称	string
//    unit_name	物料规格	string
//    supplier	供应商名	string
//    id	物料id	string
//    number_apply	申请数量	decimal
//    type	物料类型（1:标准物料，2:自定义展示物料，3:自定义非展示物料）	int
//    number_amount	应发物料数量	decimal
//    picture	图片	array(string)
//    tool_local_id	器具id	string
//    management_model 器具管理方式
//    inventory_amount	应归还数量	decimal

    /**
     * picture names java.lang.Object in full: this package's own Object class would shadow it
     * and could not hold the picture strings the server sends.
     */
    public ArrayList<java.lang.Object> picture;
    public String material_en_name;
    public String code;
    public String unit_price;
    public String material_brand;
    public String model_number;
    public String material_name;
    public String unit_name;
    public String supplier;
    public String id;
    public String tool_local_id;
    /**
     * The table lists these quantities as decimals, but they are held as strings, so parse before
     * arithmetic.
     */
    public String number_apply;
    public String number_amount;
    public String inventory_amount;
    public String house_name;
    public String house_no;
    public String inventory_num;

    /** 1.库存消耗性，2.非库存消耗性，3.资产，4.器具消耗性，5.器具非消耗性 */
    public String type;

    /** 物料类型（1:标准物料，2:自定义展示物料，3:自定义非展示物料） */
    public String material_type;
    /**器具管理方式*/
    public String management_model;

}
