/*
 * Holds a selectable entry with id, name and type, each behind a getter and setter, plus a public
 * ischose flag that starts false. obj_type is a free string, and nothing in the class checks or
 * limits its value.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;

public class ChoseToolsBean implements Serializable {

    public static class ContentBean implements Serializable {
        private String obj_id;
        private String obj_name;
        private String obj_type;
        public boolean ischose;

        public String getObj_id() {
            return obj_id;
        }

        public void setObj_id(String obj_id) {
            this.obj_id = obj_id;
        }

        public String getObj_name() {
            return obj_name;
        }

        public void setObj_name(String obj_name) {
            this.obj_name = obj_name;
        }

        public String getObj_type() {
            return obj_type;
        }

        public void setObj_type(String obj_type) {
            this.obj_type = obj_type;
        }
    }
}
