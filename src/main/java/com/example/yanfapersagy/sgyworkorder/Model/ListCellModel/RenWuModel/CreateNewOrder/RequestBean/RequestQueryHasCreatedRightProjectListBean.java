/*
 * Request fields for querying the projects the current user may create temporary work orders in.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.RequestBean;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

/**
 * 工单申请:查询用户有创建权限的工程
 */
public class RequestQueryHasCreatedRightProjectListBean extends BaseRequestModel{
    /**
     * Read from Constant at construction, so later changes to Constant don't reach an existing
     * bean.
     */
    public String user_id= Constant.user_id ;
    public String person_id = Constant.person_id;
    public String wo_execute_type = "temp";
    public String control_code = "create";

}
