/*
 * Request model with an id and a user_id copied from Constant when the object is created.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

/**
 * 合同台账详情请求体
 * id:任务节点id
 * user_id:用户id
 */
public class ReqQueryContractDetails extends BaseRequestModel {
    public String id;
    public String user_id =Constant.user_id;
}
