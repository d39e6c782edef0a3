/*
 * Request body whose only own field is user_id, read from Constant when the instance is created.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqQueryEventTypes extends BaseRequestModel {

    /**
     * user_id : 46a2b4b3759342b5be8f081486001421
     */

    public String user_id = Constant.user_id;
}
