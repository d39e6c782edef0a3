/*
 * Pages through my examination tasks with filters for type, states, person, criterion, keyword and
 * project, plus a sort column and direction.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

import java.util.ArrayList;

/**
 *
 * FileName: ReqQueryMyPendingHandleTask
 * Profile:获取我的考核任务列表
 */
public class ReqQueryMyPendingHandleTask extends BaseReqModel
{
    public Content content=new Content();
    public static class Content
    {
        public int pageSize=10;
        public int page;
        public String examineType;
        public ArrayList<String> states=new ArrayList<>();
        public String personId;
        public String criterionId;
        public String keyword;
        public String orderByColumn;
        /**
         * Defaults to false here, unlike the audit-problem query where isAsc starts true.
         */
        public boolean isAsc;
        public String projectId;
    }
}
