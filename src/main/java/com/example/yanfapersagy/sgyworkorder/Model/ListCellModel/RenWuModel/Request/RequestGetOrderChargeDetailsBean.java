/*
 * Request for an order's charge details. user_id comes from Constant when the bean is built, and
 * the caller fills in order_id.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

/**
 * {"user_id":"1823","order_id":"30581"}
 */
public class RequestGetOrderChargeDetailsBean extends BaseRequestModel{

    public String user_id = Constant.user_id;
    public String order_id;

}
