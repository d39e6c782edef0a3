/*
 * Serializable order for the grab list: order, project, work type, domain level, price, state and
 * timing fields as strings, plus a list of recommended controls.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.GrabOrderModel;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GrabOrder_Model implements Serializable {

    public String domain_code;
    public String order_id;
    public String empty_site_num;
    public String ask_end_time;
    public String ask_start_time;
    public String unit_price;
    public String project_name;
    public String work_type;
    public String order_type_name;
    public String from_data;
    public String domain_level_desc;
    public String order_from_type;
    public String order_state;
    public String order_state_name;
    public String order_type;
    public String work_type_name;
    public String urgency;
    /**
     * Overdue flag held as a string, like the other state fields.
     */
    public String overdue_flag;
    public String top_price;
    public String wo_name;
    public String project_id;
    public String create_time;
    public String domain_level;
    public String summary;


    /**
     * Gson reads this list from the recommend_control key, so renaming the field keeps the same
     * key.
     */
    @SerializedName("recommend_control")
    public ArrayList<RecommendControl> recommend_control;

}
