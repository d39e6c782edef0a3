/*
 * Deletes one task deduction, identified by taskDeductionId inside content.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

/**
 * 删除考核任务扣分
 */
public class ReqDeleteTaskDeduction
    extends BaseReqModel {
    public Content content=new Content();
    public static class Content {
        public String taskDeductionId;
    }
}
