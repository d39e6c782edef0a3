package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

/**
 *  查询最新一条督办消息
 */

public class ReqQueryAssessmentMessage extends BaseRequestModel {
        //页码 <=0 默认为1
        public int page;
        //每页显示数目 当page <= 0 时忽略该参数
        public int page_size;
        //消息类型  0-业务消息、1-系统消息
        public String msg_type;
        //消息来源  0-运维维保、1-物业服务、2-工程管理、3-电梯设备  消息来源 业务消息(`msg_type`=0)不能为空
        public String message_source;
        //配置主题 0-工单结算 88-全部 其他 请参考 message_configuration表的主题 业务消息(`msg_type`=0)不能为空
        public String business_type;
        //人员id
        public String person_id = Constant.person_id;
        //用户id
        public String user_id = Constant.user_id;
        //消息已读标记  0-未读、1-全部已读 业务消息(`msg_type`=0)不能为空
        public String record_state;
        //项目id(XN)
        public String project_id;
}
