/*
 * Carries project_id plus a private user_id that is copied from Constant.user_id once, when the
 * object is constructed.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqQueryDeptPositionTree extends BaseRequestModel {
    private String user_id=Constant.user_id;
    public String project_id;
}
