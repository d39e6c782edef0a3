/*
 * Names one object in content by id, name and type.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;

public class ObjBean implements Serializable {
    public String obj_id;
    public String obj_name;
    public String obj_type;
}
