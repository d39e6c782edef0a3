/*
 * Fetches one examination problem's details by the taskProblemId held in content.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

/**
 * 根据任务问题编号获取考核问题详情
 */
public class ReqQueryProblemById extends BaseReqModel
{
    public Content content=new Content();
    public static class Content
    {
        public String taskProblemId;
    }
}
