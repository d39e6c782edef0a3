/*
 * Request body carrying the user id and a list of routing-control ids.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;
import java.util.List;

public class ReqVerifyRoutingControl extends BaseRequestModel{
    public String user_id= Constant.user_id;    //用户id
    /**
     * Starts empty; because it is declared as List, any List implementation may replace it.
     */
    public List<String> routing_control_ids = new ArrayList<>();
}
