/*
 * Request body pairing the user_id captured from Constant at construction with an eventTypeId that
 * stays null until the caller sets it.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqQueryUrgenciesByTypeId extends BaseRequestModel {


    /**
     * user_id : 46a2b4b3759342b5be8f081486001421
     * eventTypeId : 1
     * t : {"attribute_name":"1","attribute_value":"1"}
     */

    public String user_id = Constant.user_id;
    public String eventTypeId = null;


}
