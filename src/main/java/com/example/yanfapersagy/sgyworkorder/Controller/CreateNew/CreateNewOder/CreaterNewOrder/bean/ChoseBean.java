/*
 * An item in a choice list: a name, an equipment model id that starts empty, and a chosen flag
 * that starts false.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;

public class ChoseBean implements Serializable {
    public String name;
    //设备id
    public String equip_model_id = "";
    public Boolean isChose = false;

    public ChoseBean() {

    }
}
