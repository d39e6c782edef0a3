/*
 * Request for the unread count in one project, narrowed by event type, urgency and department.
 * person_id is copied from Constant when the bean is created.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.PuserModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

//请求获取未读消息条数
public class RequestQueryNoReadCountBean {
    public PuserModel puser = new PuserModel();

    //项目Id
    public String projectId;

    public String person_id = Constant.person_id;

    //事件类型
    public String eventType;

    //紧急程度
    public String urgency;

    //受理部门
    public String deptId;
}
