/*
 * Holds a selectable entry as public fields only: id, name, code, type and an ischose flag that
 * starts false.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;

public class SysEquBean implements Serializable {

    public static class ContentBean implements Serializable {
        public String obj_id;
        public String obj_name;
        public String obj_code;
        public String obj_type;
        public boolean ischose;
    }
}
