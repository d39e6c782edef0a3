/*
 * Holds one name search result as an sop name and an order type string, both with getters and
 * setters, plus a public isChose flag that starts false.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.bean;

import java.io.Serializable;

public class SearchByName implements Serializable {

    public static class ContentBean implements Serializable {
        private String sop_name;
        private String order_type;
        public boolean isChose;

        public String getSop_name() {
            return sop_name;
        }

        public void setSop_name(String sop_name) {
            this.sop_name = sop_name;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }
    }
}
