/*
 * Request model naming a user, a space and a project by string id, and nothing more.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

public class RequestSpaceInfoModel extends BaseRequestModel {
    public String user_id;
    public String space_id;
    public String project_id;
}
