/*
 * Describes one object by code, id and type; TuiJianSopBean1 lists these in fit_obj_ids.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;

public class TuiJianSopBean implements Serializable {

    public String obj_code;
    public String obj_id;
    public String obj_type;
}
