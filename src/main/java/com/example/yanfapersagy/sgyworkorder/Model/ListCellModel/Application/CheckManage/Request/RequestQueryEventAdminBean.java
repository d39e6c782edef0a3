/*
 * Request for event administration data. user_id and person_id are copied from Constant at
 * construction, and eventStateId, isTake and eventId are left null for the caller to set.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class RequestQueryEventAdminBean extends BaseRequestModel {
    //user_id : 6
    public String user_id = Constant.user_id;
    //eventStateId : 1
    public String eventStateId;
    //isTake : 0
    public String isTake;
    //person_id : 6
    public String person_id = Constant.person_id;
    //eventId : 101
    public String eventId;
}
