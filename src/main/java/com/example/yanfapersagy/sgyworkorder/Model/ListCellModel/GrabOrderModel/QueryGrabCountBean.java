/*
 * Grab counts held as strings, though the comments describe them as Long.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.GrabOrderModel;

public class QueryGrabCountBean {

//- canGrab_count:Long:无数据：可抢订单数
//- haveGrabbed_count:Long:无数据：我已抢订单数

    public String canGrab_count;
    public String haveGrabbed_count;
}
