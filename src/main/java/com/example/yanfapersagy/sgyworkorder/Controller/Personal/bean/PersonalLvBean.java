/*
 * A Serializable record type whose ContentBean holds domain_level_desc and domain_point as
 * Strings, with getters and no setters.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean;

import java.io.Serializable;

public class PersonalLvBean implements Serializable {

    public static class ContentBean implements Serializable {
        private String domain_level_desc;
        private String domain_point;

        public String getDomain_level_desc() {
            return domain_level_desc;
        }

        public String getDomain_point() {
            return domain_point;
        }
    }
}
