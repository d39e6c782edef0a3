/*
 * Request model with a task id; user_id and person_id are copied from Constant at construction, so
 * a later change in Constant does not reach existing requests.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqDeleteTask extends BaseRequestModel {

    /**
     *
     * user_id : e
     * task_id : 0000000003
     * person_id : c
     */

    public String task_id;
    public String user_id =Constant.user_id;
    public String person_id =Constant.person_id;

}
