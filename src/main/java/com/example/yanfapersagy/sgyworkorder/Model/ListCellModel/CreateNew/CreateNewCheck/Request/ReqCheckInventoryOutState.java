/*
 * Request body carrying the current user_id, read from Constant at construction, plus a businessId
 * and custom_flag that stay null until the caller sets them.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

/**
 * 查询领料公杜邦
 */

public class ReqCheckInventoryOutState extends BaseRequestModel {
    /**
     * user_id : 46a2b4b3759342b5be8f081486001421
     * businessId : MAINTENANCEPLAN
     */

    public String user_id = Constant.user_id;
    public String businessId = null;
    /**
     * 自定义接口标志
     */
    public String custom_flag;


}
