/*
 * Fetches the flow records of one examination problem by its taskProblemId.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

/**
 * 根据考核问题编号获取考核问题流转记录
 */
public class ReqQueryProblemFlowRecord
    extends BaseReqModel {
    public Content content=new Content();
    public static class Content {
        public String taskProblemId;
    }
}
