/*
 * Request model naming a user, an equipment and a project by string id, with platform preset to
 * "android".
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

public class RequestEquipPublicInfoModel extends BaseRequestModel {
    public String user_id;
    public String equip_id;
    public String project_id;
    public String platform = "android";
}
