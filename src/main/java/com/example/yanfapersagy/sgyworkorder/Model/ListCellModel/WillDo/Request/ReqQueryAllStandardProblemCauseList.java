/*
 * Request for standard problem causes that match a keyword under one problem representation id;
 * the user id comes from Constant.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqQueryAllStandardProblemCauseList extends BaseRequestModel {
    public String user_id = Constant.user_id;
    public String keyword;
    public String problem_representation_id;
}
