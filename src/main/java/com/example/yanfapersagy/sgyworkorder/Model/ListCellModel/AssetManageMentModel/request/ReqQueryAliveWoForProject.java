/*
 * Request model extending BaseRequestModel with five string parameters, each null until the caller
 * assigns it.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

public class ReqQueryAliveWoForProject extends BaseRequestModel {
    public String user_id;
    public String project_id;
    public String person_id;
    public String equip_id;
    public String work_type;
}
