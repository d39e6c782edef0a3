/*
 * Request that carries the order id for a maintenance configuration; the user id is copied from
 * Constant at construction.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

/**
 * 获取保养配置信息
 */
public class ReqQueryMaintenanceConfiguration extends BaseRequestModel {
    public String user_id = Constant.user_id;
    public String order_id;
}
