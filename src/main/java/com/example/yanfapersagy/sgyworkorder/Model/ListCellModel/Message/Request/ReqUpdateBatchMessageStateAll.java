package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

/**
 * 全部已读消息
 */

public class ReqUpdateBatchMessageStateAll extends BaseRequestModel {
    //消息类型  0-业务消息、1-系统消息
    public String msg_type;
    //配置主题 0-工单结算 88-全部 其他 请参考 message_configuration表的主题 业务消息(`msg_type`=0)不能为空
    public String business_type;
    //用户id
    public String user_id = Constant.user_id;
    //项目id(XN)
    public String project_id = Constant.project_id;
    //人员id
    public String person_id = Constant.person_id;
}
