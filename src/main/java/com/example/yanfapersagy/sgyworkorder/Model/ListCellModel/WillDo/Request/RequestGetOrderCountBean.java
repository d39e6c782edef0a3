/*
 * Request for the pending order count. User, person and project ids are all copied from Constant
 * when the object is created, so no further setup is needed after construction.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

/**
 * 获取待处理工单计数
 */
public class RequestGetOrderCountBean extends BaseRequestModel {

    /**
     * user_id : 88888
     * person_id : 67597
     * project_id : 597b4fc6be944fd7888ec3d333d8427b
     */
    public String user_id = Constant.user_id;
    public String person_id = Constant.person_id;
    public String project_id = Constant.project_id;
}
