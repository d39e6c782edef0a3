/*
 * Request for the maintenance content of one order and matter within a project; only the user id
 * is prefilled, from Constant.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

/**
 * 获取保养内容
 */
public class ReqQueryMaintenanceItem extends BaseRequestModel {

    public String user_id = Constant.user_id;
    public String project_id;
    public String order_id;
    public String matter_id;
}
