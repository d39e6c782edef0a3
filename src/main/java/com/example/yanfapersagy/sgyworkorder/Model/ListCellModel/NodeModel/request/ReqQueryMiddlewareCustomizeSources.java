/*
 * Request model with a config name, field id and type id set by the caller, and a user_id copied
 * from Constant at construction.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

// 中台获取原始资料的请求
public class ReqQueryMiddlewareCustomizeSources extends BaseRequestModel {

    public String config_name;
    public String field_id;
    public String type_id;
    public String user_id = Constant.user_id;

}
