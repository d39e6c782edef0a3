/*
 * Request for the scheduler of one object, by project, object type and object id. The user id is
 * filled from Constant, and the caller must set the rest.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqQueryObjectScheduler extends BaseRequestModel {

    /**
     * user_id : 00000
     * project_id : 746a0207aa5f4f6db605a65cab99e4df
     * obj_type : sbsz
     * obj_id : 923df80a5ff340afb4f9d545380adaef
     */

    public String user_id = Constant.user_id;
    public String project_id;
    public String obj_type;
    public String obj_id;
}
