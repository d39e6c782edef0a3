/*
 * Has no fields; ShaiXuanSopBean's criteria use their own nested OrderTypeBean, not this class.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;

public class OrderTypeBean implements Serializable {

    public static class ContentBean implements Serializable {
    }
}
