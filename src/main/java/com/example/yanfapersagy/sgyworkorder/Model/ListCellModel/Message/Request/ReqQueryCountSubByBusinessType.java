/*
 * Request for counts under a message type; person, user and project ids default to Constant values
 * read at creation, while msg_type starts null and is left for the caller.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqQueryCountSubByBusinessType extends BaseRequestModel {
    //消息类型  0-业务消息、1-系统消息
    public String msg_type;
    //人员id
    public String person_id = Constant.person_id;
    //用户id
    public String user_id = Constant.user_id;
    //项目id(XN)
    public String project_id = Constant.project_id;
}
