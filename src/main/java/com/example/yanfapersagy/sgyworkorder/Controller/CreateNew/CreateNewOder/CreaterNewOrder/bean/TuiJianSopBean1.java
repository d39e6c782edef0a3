/*
 * Request model naming a project, order type and user; fit_obj_ids holds TuiJianSopBean entries
 * rather than bare id strings and starts null.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

import java.io.Serializable;
import java.util.ArrayList;

public class TuiJianSopBean1 extends BaseRequestModel implements Serializable {
    public String project_id;
    public String order_type;
    public String user_id;
    public boolean is_contains_classObj=true;
    public ArrayList<TuiJianSopBean> fit_obj_ids;
}
