/*
 * Request for the department and position tree. user_id comes from Constant at construction, and
 * project_id stays null until the caller sets it.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class RequestQueryDeptPositionTreeBean extends BaseRequestModel {

    public String user_id = Constant.user_id;
    public String project_id;

}
