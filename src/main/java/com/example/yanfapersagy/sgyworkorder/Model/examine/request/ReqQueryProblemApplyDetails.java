/*
 * Fetches one problem application's details using the audit node id together with the task problem
 * apply id.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

/**
 * 根据审批流编号和考核问题申请编号获取考核问题申请详情
 */
public class ReqQueryProblemApplyDetails
        extends BaseReqModel {
    public Content content=new Content();

    public static class Content {
        public String auditNodeId;
        public String taskProblemApplyId;
    }
}
