/*
 * A Serializable record type: ContentBean holds summary, add_money and create_time as Strings,
 * each with a getter. Only create_time also has a setter, so it is the one value that can be
 * overwritten after the object is filled.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean;

import java.io.Serializable;

public class MoneyDetalBean implements Serializable {

    public static class ContentBean implements Serializable {
        private String summary;
        private String add_money;
        private String create_time;

        public String getSummary() {
            return summary;
        }

        public String getAdd_money() {
            return add_money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
