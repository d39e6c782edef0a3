/*
 * Request model whose only field, user_id, is copied from Constant when the object is built.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

// 查询任务类型的接口
public class ReqQueryTaskTypeList extends BaseRequestModel {
    public String user_id = Constant.user_id;

}
