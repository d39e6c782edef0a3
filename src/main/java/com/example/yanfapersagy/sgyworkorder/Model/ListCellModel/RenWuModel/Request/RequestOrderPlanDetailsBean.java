/*
 * Request for a plan's details. The plan id comes from the constructor and user_id comes from
 * Constant at construction time.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

/**
 * {\"user_id\":\"941\",\"plan_id\":\"97\"}
 */
public class RequestOrderPlanDetailsBean extends BaseRequestModel{
    public String user_id = Constant.user_id;
    public String plan_id;

    public RequestOrderPlanDetailsBean(String planId){
        this.plan_id = planId;
    }
}
