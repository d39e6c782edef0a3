/*
 * Request model carrying filter criteria. The four list fields start empty and the two flags start
 * true, so a fresh instance can be filled with add calls without null checks.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.io.Serializable;
import java.util.ArrayList;

public class ShaiXuanBean extends BaseRequestModel implements Serializable {

    public String project_id;
    /**
     * Read from Constant.user_id once, when the object is built; later changes to Constant.user_id
     * do not reach this instance.
     */
    public String user_id=Constant.user_id;
    public Boolean need_return_criteria = true;
    public boolean is_contains_classObj = true;
    public String sop_id;
    public String sop_name;
    public ArrayList<String> labels;
    public ArrayList<String> equip_model_ids;
    public ArrayList<String> order_type;
    public ArrayList<String> fit_obj_ids;


    public ShaiXuanBean() {
        labels = new ArrayList<>();
        equip_model_ids = new ArrayList<>();
        order_type = new ArrayList<>();
        fit_obj_ids = new ArrayList<>();
    }
}
