/*
 * Carries the ids needed to stop one task: the caller sets task_id, while the user and person ids
 * are read from Constant when the object is constructed.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqStopTask extends BaseRequestModel{

    /**
     * user_id : "us_00000005"
     * person_id : "pe_00000005"
     * task_id : "ta_201808272228409963_0X13981X4005"
     */

    public String user_id = Constant.user_id;
    /**
     * Both ids are taken from Constant once, at construction, so a later change to Constant does
     * not reach a request that already exists.
     */
    public String person_id = Constant.person_id;
    public String task_id;
}
