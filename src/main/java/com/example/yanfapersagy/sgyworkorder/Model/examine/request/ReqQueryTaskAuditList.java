/*
 * Lists the approvers for one task problem, with the apply type choosing which kind of application
 * is meant.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

/**
 * 查询任务审批人列表
 */
public class ReqQueryTaskAuditList extends BaseReqModel
{
    public Content content = new Content();

    public static class Content
    {
        /**
         * 申请类型 1延期 2整改
         */
        public String applyType;

        public String taskProblemId;
    }
}
