/*
 * Request body holding a project id, plus the user id read from Constant at construction.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqGetMapInfoByPid  extends BaseRequestModel {
    public String project_id;
    public String user_id= Constant.user_id;

}
