/*
 * Request body for a supplier class tree lookup in one domain, with the same shape as the domain
 * system tree request: a user id plus domainId.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqQuerySupplierClassTree extends BaseRequestModel {
    public String user_id = Constant.user_id;
    public String domainId;
}
