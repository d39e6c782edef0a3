/*
 * Holds an object name, a type string and an sop name, each with a getter and setter. It has no id
 * and no selection flag, so entries can only be told apart by these strings.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;

public class SopDxNetBean implements Serializable {

    public static class ContentBean implements Serializable {
        private String obj_name;
        private String type;
        private String sop_name;

        public String getObj_name() {
            return obj_name;
        }

        public void setObj_name(String obj_name) {
            this.obj_name = obj_name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSop_name() {
            return sop_name;
        }

        public void setSop_name(String sop_name) {
            this.sop_name = sop_name;
        }
    }
}
