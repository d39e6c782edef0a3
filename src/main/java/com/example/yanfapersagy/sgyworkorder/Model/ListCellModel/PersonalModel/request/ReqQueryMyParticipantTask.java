/*
 * Same parameter set as ReqQueryMyCreatedTask. Its ids copy Constant at construction time, and
 * show_audit_step starts at "1".
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqQueryMyParticipantTask extends BaseRequestModel {
    public String user_id = Constant.user_id;
    public String person_id = Constant.person_id;
    public String project_id;
    public String page;
    public String page_size;
    public String state;        //需区分：任务状态
    public String from_time;
    public String end_time;
    public String type;
    public String overdue_state;
    public String updown;
    public String show_audit_step = "1";
}
