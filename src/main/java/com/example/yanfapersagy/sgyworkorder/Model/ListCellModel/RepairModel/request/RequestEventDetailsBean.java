/*
 * Request for the details of one event, given by eventId, with its own PuserModel.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.PuserModel;

//事件详情的请求
public class RequestEventDetailsBean {
    public PuserModel puser = new PuserModel();

    //事件Id
    public String eventId;
}
