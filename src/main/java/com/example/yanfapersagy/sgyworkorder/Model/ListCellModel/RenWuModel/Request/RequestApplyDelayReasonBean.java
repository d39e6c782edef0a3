/*
 * Request for delay reasons. user_id is copied from Constant at construction, and work_type must
 * be set by the caller, as DELAY in the sample.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

/**
 * 该bean为请求申延原因的bean
 * {\"user_id\":\"312\",\"work_type\":\"DELAY\"}
 */
public class RequestApplyDelayReasonBean extends BaseRequestModel {
    public String user_id = Constant.user_id;
    public String work_type;
}
