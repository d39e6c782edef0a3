/*
 * Request body for a domain system tree lookup: the current user id, copied from Constant when the
 * object is built, plus a domain id.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqQueryDomainSystemTree extends BaseRequestModel {
    public String user_id = Constant.user_id;
    public String domainId;
}
