/*
 * Request carrying person, user and project ids, each taken from Constant at construction.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqQueryCountByMessageType extends BaseRequestModel {
    //人员id
    private String person_id = Constant.person_id;
    //用户id
    private String user_id = Constant.user_id;
    //项目id(XN)
    private String project_id = Constant.project_id;
}
