/*
 * Lists deduction reasons, filtered by the useRange string in content.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

/**
 * 查询扣分原因列表
 */
public class ReqQueryDeductionReasonList
    extends BaseReqModel {
    public Content content=new Content();
    public static class Content {
        public String useRange;
    }
}
