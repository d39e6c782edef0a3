/*
 * Request for an event's process records; user_id is copied from Constant at construction, while
 * eventStateId and eventId stay null until set.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class RequestEventProcessRecordBean extends BaseRequestModel {

    //user_id : 12
    public String user_id = Constant.user_id;
    //3 已解决
    public String eventStateId;
    //eventId : 383 查询流程节点的时候用的eventRepeatedId,查询处理记录用的origeinalId
    public String eventId;
}
