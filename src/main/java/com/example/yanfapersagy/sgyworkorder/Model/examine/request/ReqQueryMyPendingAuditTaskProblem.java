/*
 * Pages through my pending audit problems, filtered by applyTypes; pageSize defaults to 10, page
 * to 0 and isAsc to true.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

import java.util.ArrayList;

/**
 * FileName: ReqQueryMyPendingAuditTaskProblem
 * Profile:我的考核
 */
public class ReqQueryMyPendingAuditTaskProblem extends BaseReqModel
{
    public Content content=new Content();
    public static class Content
    {
        public int pageSize=10;
        /**
         * Left at 0 unless set, so a fresh request asks for page 0.
         */
        public int page;
        public ArrayList<String> applyTypes=new ArrayList<>();
        public boolean isAsc=true;
    }
}
