/*
 * Request for repeat events, carrying an event id, a project id and a keyword; userId is copied
 * from Constant at construction, and the other fields start null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class RequestRepeatEventBean extends BaseRequestModel {
    //userId	:6
    public String userId = Constant.user_id;
    //eventId:377 eventRepeatId
    public String eventId;
    //projectId : 1
    public String projectId;
    //keyword : e
    public String keyword;
}
