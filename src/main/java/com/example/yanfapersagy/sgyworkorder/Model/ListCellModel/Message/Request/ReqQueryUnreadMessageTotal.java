/*
 * Request for the unread message total; person, user and project ids are copied from Constant at
 * construction, so a new object is needed after they change.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqQueryUnreadMessageTotal extends BaseRequestModel {
    //人员id
    public String person_id = Constant.person_id;
    //用户id
    public String user_id = Constant.user_id;
    //项目id(XN)
    public String project_id = Constant.project_id;
}
