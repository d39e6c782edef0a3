/*
 * Carries eventTypeId plus a user_id copied from Constant.user_id at construction, and has no
 * other state or behavior.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqQueryProblemTypesByTypeId extends BaseRequestModel {
    public String user_id= Constant.user_id;
    public String eventTypeId;

}
