/*
 * Request that changes an event's state. For a repeat or a close, it also carries the repeated
 * event id, the reason, the close type and the work order id.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.PuserModel;

//更新事件的状态，入参
public class RequestUpdateEventStateBean {
    public PuserModel puser = new PuserModel();

    public String person_id;

    //事件Id
    public String eventId;

    //要更新的状态
    public String eventState;

    //工单Id
    public String workOrderId;

    //为重复事件的Id
    public String repeatedEventId;

    //重复或者关闭原因
    public String closeRemark;

    //关闭方式
    public String closeType;

}
