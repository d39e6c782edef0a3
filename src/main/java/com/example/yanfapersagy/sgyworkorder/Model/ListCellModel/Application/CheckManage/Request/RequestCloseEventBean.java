/*
 * Request to close an event. operateType is fixed to "close", and the person and user ids are
 * copied from Constant when the object is built, so later changes to Constant do not reach an
 * existing instance.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class RequestCloseEventBean extends BaseRequestModel {
    public String eventId;
    // person_id : 6
    public String person_id = Constant.person_id;
    //关闭原因id(事件关闭是必须传的)
    public String closeTypeId;
    //user_id : 6
    public String userId = Constant.user_id;
    //closeRemark : 完成
    public String closeRemark;

    public String repeatedEventId;

    public String operateType = "close";

}
