/*
 * Request parameters for a paged, date-ranged query by project. user_id and person_id copy the
 * Constant values at construction, so later changes to Constant don't reach objects that already
 * exist.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqPersonConsumablesApprovalBean extends BaseRequestModel{
    public String user_id =Constant.user_id;
    public String person_id =Constant.person_id;
    public String start_date;
    public String end_date;
    public String project_id;
    public int page;
    public int page_limit;
}
