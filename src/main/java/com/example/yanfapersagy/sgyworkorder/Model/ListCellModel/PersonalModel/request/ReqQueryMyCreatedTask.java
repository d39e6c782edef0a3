/*
 * Request parameters for a paged, filtered task query, all sent as strings. user_id and person_id
 * take Constant's values when the object is built, not when it is sent.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqQueryMyCreatedTask extends BaseRequestModel {
    public String user_id = Constant.user_id;
    public String person_id = Constant.person_id;
    public String project_id;   // 项目id
    public String page;         // 页码数
    public String page_size;    // 每页显示条数
    public String state;        // 任务状态
    public String from_time;    // 开始时间
    public String end_time;     // 结束时间
    public String type;         // 任务id
    public String overdue_state;// 逾期状态：1是 0否
    public String updown;       // 上限、下限
    /**
     * Defaults to "1" on every new object, so callers must set it to null explicitly to opt out.
     */
    public String show_audit_step = "1";    // 是否显示审核步骤(1：显示，null不显示)
}
