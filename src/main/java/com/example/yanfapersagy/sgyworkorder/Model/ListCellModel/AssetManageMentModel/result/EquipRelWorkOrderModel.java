/*
 * Holds one work order as plain strings: id, type and state codes with their names, urgency,
 * times, object names and project.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result;

public class EquipRelWorkOrderModel {
    public String order_id;
    public String order_type;
    public String summary;
    public String wo_name;
    public String order_type_name;
    public String work_type_name;
    public String order_state;
    public String order_state_name;
    public String urgency;
    public String publish_time;
    public String from_data;
    public String wo_obj_names;
    public String work_type;
    public String project_name;
    public String custom_state_name;
}
