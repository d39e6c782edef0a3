/*
 * Names one object in a matter's description by id, name, code and type.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;

public class DescObjBean implements Serializable {
    public String obj_id;
    public String obj_name;
    public String obj_code;
    public String obj_type;
}
