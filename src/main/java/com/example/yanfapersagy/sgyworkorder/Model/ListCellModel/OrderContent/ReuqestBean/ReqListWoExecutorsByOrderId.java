/*
 * Request body naming a work order by id, with the current user id copied from Constant when
 * built.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqListWoExecutorsByOrderId  extends BaseRequestModel {
    public String user_id= Constant.user_id; // 当前用户id
    public String order_id; // 工单id
}
