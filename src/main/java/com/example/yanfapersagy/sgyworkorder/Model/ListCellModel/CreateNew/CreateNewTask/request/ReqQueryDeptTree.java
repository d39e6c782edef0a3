/*
 * Carries project_id and a user_id copied from Constant.user_id when the request object is
 * created.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqQueryDeptTree extends BaseRequestModel{
    public String user_id=Constant.user_id;
    public String project_id;
}
