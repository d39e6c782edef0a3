/*
 * Paged request for the repeated events of eventId. page and pageSize are strings, and each
 * instance gets its own PuserModel.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.PuserModel;

/**
 * 显示重单的请求入参
 */
public class RequestClose_RepeatEventBean {
    public PuserModel puser = new PuserModel();

    public String page;

    public String pageSize;

    public String projectId;

    public String eventId;//事件id
}
