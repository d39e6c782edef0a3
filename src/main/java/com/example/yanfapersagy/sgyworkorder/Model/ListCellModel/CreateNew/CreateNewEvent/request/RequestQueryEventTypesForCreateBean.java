/*
 * Request body whose only own field is the current user id, copied from Constant when the object
 * is created.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class RequestQueryEventTypesForCreateBean extends BaseRequestModel {
    public String user_id = Constant.user_id;
}
