/*
 * Request that marks one event as read. person_id is copied from Constant.person_id when the bean
 * is created, and each bean gets its own PuserModel.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.PuserModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

//标记为已阅的请求
public class RequestMarkRecordHasRead {
    public PuserModel puser = new PuserModel();

    public String eventState;
    //事件的id
    public String eventId;
    public String person_id = Constant.person_id;
}
