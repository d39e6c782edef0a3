/*
 * Request body asking for the root reasons of one event type; the caller sets eventTypeId, while
 * user_id is taken from Constant when the instance is created.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqQueryRootReasonsByEventTypeId extends BaseRequestModel {
    public String user_id = Constant.user_id;
    public String eventTypeId;
}
