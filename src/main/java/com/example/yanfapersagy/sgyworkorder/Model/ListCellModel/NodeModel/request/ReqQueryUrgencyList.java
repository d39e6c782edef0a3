/*
 * Request model with a single user_id taken from Constant at construction; later changes to
 * Constant do not reach it.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

// 重要性列表--缓急
public class ReqQueryUrgencyList extends BaseRequestModel {
    public String user_id = Constant.user_id;
}
