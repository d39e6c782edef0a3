/*
 * Request for standard problem representations that match a keyword for one object id and type;
 * the user id comes from Constant.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqQueryAllStandardProblemRepresentationList extends BaseRequestModel {

    public String user_id = Constant.user_id;
    public String keyword;
    public String obj_id;
    public String obj_type;
}
