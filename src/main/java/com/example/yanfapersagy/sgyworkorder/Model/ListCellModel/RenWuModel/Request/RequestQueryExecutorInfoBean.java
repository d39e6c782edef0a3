/*
 * Request for executor info on one order. The user and person ids come from Constant, and order_id
 * must be set by the caller, per the JSON sample.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

/**
 * {
 *      "user_id":"941",
 *      "order_id":"212",
 *      "person_id":"941"
 * }
 */
public class RequestQueryExecutorInfoBean extends BaseRequestModel{

    public String user_id = Constant.user_id;
    public String person_id = Constant.person_id;
    public String order_id ;
}
