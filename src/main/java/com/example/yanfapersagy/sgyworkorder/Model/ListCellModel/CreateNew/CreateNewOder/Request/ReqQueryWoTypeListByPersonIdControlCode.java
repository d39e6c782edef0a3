/*
 * Holds work-order-type list query parameters, with user_id taken from Constant.user_id when the
 * instance is created.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;

public class ReqQueryWoTypeListByPersonIdControlCode extends BaseRequestModel {
    public String user_id= Constant.user_id;
    public String project_id;
    public String wo_execute_type;
    /**
     * Starts as an empty list, so callers can add position ids without a null check.
     */
    public ArrayList<String> position_ids=new ArrayList<>();
    public String control_code;
    public String repair_flag;
    public String function_type;
    public String keyword;
}
