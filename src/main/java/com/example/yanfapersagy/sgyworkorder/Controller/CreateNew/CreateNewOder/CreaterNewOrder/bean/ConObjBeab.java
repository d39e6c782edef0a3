/*
 * Identifies one object tied to a work by type, id, name and code, with a flag that starts false.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;

public class ConObjBeab implements Serializable {
    public String obj_type;
    public String obj_id;
    public String obj_name;
    public String obj_code;
    public Boolean issystemshebei  = false;
}
