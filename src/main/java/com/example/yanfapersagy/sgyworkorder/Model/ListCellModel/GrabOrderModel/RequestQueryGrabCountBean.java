/*
 * Request body for the grab count query, extending BaseRequestModel.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.GrabOrderModel;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class RequestQueryGrabCountBean extends BaseRequestModel {

    /**
     * These three values are copied from Constant when the object is built, so later changes to
     * Constant do not reach an existing instance.
     */
    public String user_id = Constant.user_id;
    public String person_id = Constant.person_id;
    public String project_id = Constant.project_id;
    /**
     * work_type and urgency start null unless the caller sets them.
     */
    public String work_type;
    public String urgency;
}
