/*
 * Request for the close reasons of one event type, with user_id copied from Constant when the
 * object is built.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class RequestQueryCloseReasonBean extends BaseRequestModel {
    //eventTypeId : 13
    public String eventTypeId;
    //user_id : 6
    public String user_id = Constant.user_id;
}
