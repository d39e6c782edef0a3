/*
 * Request for the task nodes of one task source type; user, person and project ids are copied from
 * Constant at construction.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class RequestGetTaskNodeBean extends BaseRequestModel {

    /**
     * user_id : 88888
     * person_id : 355afab8b43f4695a1e910f1278adbce
     * project_id : 8642eb76d5f047b6a391e0dd307639eb
     * task_from_type : wygdtz
     */

    public String user_id = Constant.user_id;
    public String person_id = Constant.person_id;
    public String project_id = Constant.project_id;
    public String task_from_type;

    public RequestGetTaskNodeBean(){
    }

    /**
     * Sets only the source type; the ids are already filled by the field initialisers, which run
     * before this body.
     */
    public RequestGetTaskNodeBean(String task_from_type) {
        this.task_from_type = task_from_type;
    }
}
