/*
 * Holds a system id and name that can only be read: with no setters, values reach the fields only
 * by means outside these methods.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;

public class ChoseSBSXBottomBean implements Serializable {

    public static class ContentBean implements Serializable {
        private String system_id;
        private String system_name;

        public String getSystem_id() {
            return system_id;
        }

        public String getSystem_name() {
            return system_name;
        }
    }
}
