/*
 * Request body that submits one maintenance record for a work order. It holds descriptions, three
 * cost figures kept as strings, ids, a configuration version, and four lists of custom params,
 * man-hours, consumables and image locations built from the Result models. Only user_id is
 * prefilled from Constant; the caller must set project_id, order_id, matter_id and the remaining
 * fields.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Consumable;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Custom;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Location;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Manhour;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;

/**
 * 保养提交
 */
public class ReqSaveMaintenanceItemModel extends BaseRequestModel {

    /**
     * user_id : 88888
     * order_id : 9027c79b96dc4cf7b5d00be3357fb081
     * wo_number : np18090002521
     * maintenance_description : 这里是保养说明
     * feedback_remarks : 还是保养说明代表的是提交问题说明
     * labor_cost : 123.4
     * consumable_cost : 234.5
     * warranty : 345.6
     * project_id : 17761c2807a9414a950b4b375c0a8381
     * matter_id : a6df6464f4c64752al19368e6354797
     * maintenance_configuration_version : V0003
     * custom : [{"param_code":"0004","value":"/15296788664/1529678926402.jpg"},{"param_code":"00040","value":"自定义文本输入"},{"param_code":"00041","value":"自定义下拉"}]
     * manhour : [{"person_id":"76583","manhour":"40","manhour_hourly_wage":"20"}]
     * consumable : [{"consumable_id":"123","consumable_num":2,"consumable_stockout_num":0}]
     * location : [{"filePath":"/15296788664/1529678926402.jpg","location":{"y":"50,33","x":"13,16","floor":"1"}}]
     */

    public String user_id = Constant.user_id;
    public String order_id;
    public String wo_number;
    public String maintenance_description;
    public String feedback_remarks;
    /**
     * The costs are strings, so the caller formats the numbers itself, for example labor_cost
     * "123.4". Nothing here checks that they parse.
     */
    public String labor_cost;
    public String consumable_cost;
    public String warranty;
    public String project_id;
    public String matter_id;
    public String maintenance_configuration_version;
    /**
     * All four lists start empty rather than null, so callers can add entries directly without a
     * null check.
     */
    public ArrayList<Custom> custom = new ArrayList<>();
    public ArrayList<Manhour> manhour = new ArrayList<>();
    public ArrayList<Consumable> consumable = new ArrayList<>();
    public ArrayList<Location> location = new ArrayList<>();
}
