/*
 * Bundles an order id, user id and project id with a wo_body of the YuLanBean.ItemBean.WoBodyBean
 * type.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;

public class PushOrderBean implements Serializable {
    public String order_id;
    public String user_id;
    public String  project_id;
    public YuLanBean.ItemBean.WoBodyBean wo_body;
}
