/*
 * A Serializable record of one points entry: ContentBean keeps summary, add_point, domain_name,
 * domain_remind and create_time as Strings. Only add_point and create_time have setters, so those
 * two can be rewritten on an existing object while the other fields stay as they were filled.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean;

import java.io.Serializable;

public class PersonalLvDealBean implements Serializable {

    public static class ContentBean implements Serializable {
        private String summary;
        private String add_point;
        private String domain_name;
        private String domain_remind;
        private String create_time;

        public String getSummary() {
            return summary;
        }

        public String getAdd_point() {
            return add_point;
        }

        public void setAdd_point(String add_point) {
            this.add_point = add_point;
        }

        public String getDomain_name() {
            return domain_name;
        }

        public String getDomain_remind() {
            return domain_remind;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
