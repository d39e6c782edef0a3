/*
 * Request to set the record state of one bulletin; user and person ids default to Constant values
 * at construction, while bulletin_id and record_state start null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqUpdateBulletinRecordState extends BaseRequestModel {
    public String user_id = Constant.user_id;
    public String person_id = Constant.person_id;
    public String bulletin_id;
    public String record_state;
}
