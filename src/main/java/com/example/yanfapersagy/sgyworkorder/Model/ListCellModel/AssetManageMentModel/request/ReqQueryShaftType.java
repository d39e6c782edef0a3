/*
 * Request model that adds one field, the user id.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqQueryShaftType extends BaseRequestModel {
    /**
     * Copied from Constant.user_id when the object is built, so later changes to the constant are
     * not seen.
     */
    public String user_id = Constant.user_id;
}
