/*
 * Request body for a dictionary lookup whose key is fixed at domain_require unless a caller
 * overwrites dict_type; the user id is copied from Constant when the object is built.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqQueryGeneralDictByKey extends BaseRequestModel {
    public String user_id = Constant.user_id;
    public String dict_type = "domain_require";
}
