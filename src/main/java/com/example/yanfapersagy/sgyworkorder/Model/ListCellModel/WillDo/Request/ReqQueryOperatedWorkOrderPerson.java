/*
 * Request for the people who operated one work order. Only order_id must be set; the user id comes
 * from Constant at construction.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqQueryOperatedWorkOrderPerson extends BaseRequestModel {


    /**
     * user_id : 88888
     * order_id : 9027c79b96dc4cf7b5d00be3357fb081
     */

    public String user_id = Constant.user_id;
    public String order_id;
}
