/*
 * Appeals a deduction on one task problem with an apply type, a description, reason text and a
 * picture list that starts empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

import java.util.ArrayList;

/**
 * 申诉考核任务扣分
 */
public class ReqAppealTaskProblem extends BaseReqModel
{
    public Content content=new Content();
    public static class Content
    {
        public String applyType;
        public ArrayList<String> pictures=new ArrayList<>();
        public String taskProblemId;
        public String applyDescribe;
        public String appealReason;
    }
}
