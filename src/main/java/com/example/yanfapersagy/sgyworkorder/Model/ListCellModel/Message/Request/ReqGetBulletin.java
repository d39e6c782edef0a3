/*
 * Request for one bulletin by id; user and person ids are read from Constant when the object is
 * built, so only bulletin_id needs setting.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqGetBulletin extends BaseRequestModel {
    public String user_id = Constant.user_id;
    public String person_id = Constant.person_id;
    public String bulletin_id;
}
