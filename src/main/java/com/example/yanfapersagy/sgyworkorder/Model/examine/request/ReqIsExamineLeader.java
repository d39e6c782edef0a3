/*
 * Asks whether the given person is an examination leader; personId starts null here rather than
 * defaulting from Constant.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

/**
 * 判断是否是考核领导
 */
public class ReqIsExamineLeader
    extends BaseReqModel {
    public Content content=new Content();
    public static class Content {
        public String personId;
    }
}
