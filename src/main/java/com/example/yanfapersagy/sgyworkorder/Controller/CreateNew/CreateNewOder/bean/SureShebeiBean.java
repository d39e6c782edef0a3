/*
 * Exposes one equip name through a getter; with no setter it stays null unless filled by other
 * means.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.bean;

import java.io.Serializable;

public class SureShebeiBean implements Serializable {

    public static class ContentBean implements Serializable {
        private String equip_name;

        public String getEquip_name() {
            return equip_name;
        }
    }
}
