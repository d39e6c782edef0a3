/*
 * Request for a check event's details; user_id is copied from Constant when the object is built,
 * while eventStateId and eventId start null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class RequestQueryCheckDetailsBean extends BaseRequestModel {
    //user_id : 12
    public String user_id = Constant.user_id;
    public String eventStateId;
    // eventId:381
    public String eventId;

}
