/*
 * Request body for an event type ID: user_id and person_id are captured from Constant when the
 * instance is created, and eventTypeId stays null until the caller sets it.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class RequestQueryCreateFieldsBean extends BaseRequestModel {

    /**
     * user_id : 792c42edc4d343b6a6b754b847325575
     * person_id : 5040bb024bf14d1681a0f5cf24ef4387
     * eventTypeId : 1
     */

    public String user_id = Constant.user_id;
    public String person_id = Constant.person_id;
    public String eventTypeId = null;


}
