/*
 * Serializable holder whose only content is the nested ContentBean: a code and name pair plus a
 * public isclike flag, which is set and read directly without accessors.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;

public class BuZouBean implements Serializable {

    public static class ContentBean implements Serializable {
        private String code;
        private String name;
        public boolean isclike;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
