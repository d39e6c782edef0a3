/*
 * Request for one order's details. The caller passes the user id and order id, while the person id
 * comes from Constant.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class GetOrderInfoReq extends BaseRequestModel{
    public String user_id ;
    public String person_id  = Constant.person_id;
    public String order_id ;

    /**
     * The second argument becomes order_id.
     */
    public GetOrderInfoReq(String user_id, String taskId) {
        this.user_id = user_id;
        this.order_id = taskId;
    }
}
