/*
 * Holds an sop entry with id, name and version plus a public isCheck flag; id and version have no
 * setters, so only the name can be changed through a method.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;

public class TuiJianSopBean2 implements Serializable {

    public static class ContentBean implements Serializable {
        private String sop_id;
        private String sop_name;
        private String version;
        public boolean isCheck;

        public String getSop_id() {
            return sop_id;
        }

        public String getSop_name() {
            return sop_name;
        }

        public void setSop_name(String sop_name) {
            this.sop_name = sop_name;
        }

        public String getVersion() {
            return version;
        }
    }
}
