/*
 * Request for the lists of orders waiting for sign-off, acceptance or execution confirmation. It
 * filters by work type, problem type ids, urgency and several flags, and it takes a sort field and
 * order. User, person and project ids are copied from Constant when the object is built.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取待签收、待接单、待确认执行列表实体
 */
public class RequestGetCheckAssignExecuteListBean extends BaseRequestModel {

    /**
     * user_id : 88888
     * project_id : 13388883895650ef610121030202000f:1522033305983
     * work_type : 3
     * recommend_control_code : 1
     * problemTypeIds : ["2eb7af06-9651-4c40-8a9f-fd607d73008a","2eb7af06-9651-4c40-8a9f-fd607d73000a"]
     * urgency : 0300
     * order_field :
     * orderby :
     * domain_require:
     * receipt_ignore_flag:
     * overdue_flag:
     */
    public String user_id = Constant.user_id;
    public String person_id = Constant.person_id;
    public String project_id = Constant.project_id;
    public String work_type;
    public String recommend_control_code;
    /**
     * The list starts empty; callers add ids to it rather than replacing it.
     */
    public List<String> problemTypeIds = new ArrayList<>();
    public String urgency;
    /**
     * The sort field and direction stay null unless the caller sets them.
     */
    public String order_field;
    public String orderby;
    public String domain_require;
    public String receipt_ignore_flag;
    public String overdue_flag;
}
