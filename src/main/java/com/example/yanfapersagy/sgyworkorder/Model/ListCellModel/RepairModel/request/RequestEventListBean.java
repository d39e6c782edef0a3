/*
 * Paged request for the event list, narrowed by project, state, close type, urgency, type,
 * department and close time.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.PuserModel;

//请求事件列表
public class RequestEventListBean {
    /**
     * Ten records per page; pageSize holds this as the string "10" from the start.
     */
    public static final int PAGE_SIZE = 10;

    public PuserModel puser = new PuserModel();

    //模块项目id
    public String projectId;

    //事件状态
    public String eventState;

    //关闭方式
    public String closeType;

    //紧急程度
    public String urgency;

    //事件类型
    public String eventType;

    //事件受理部门id

    public String deptId;

    /**
     * page is an int, while pageSize is text, so the two are set in different forms.
     */
    public int page;

    //每页显示记录数
   public String pageSize = PAGE_SIZE+"";

    public String person_id;
    public String closeTime;//完成时间

}
