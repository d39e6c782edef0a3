/*
 * Finishes evaluation of the examination project named by taskId in content.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

/**
 * 完成考核项目评价
 */
public class ReqFinishTask
    extends BaseReqModel {
    public Content content=new Content();
    public static class Content
    {
        public String taskId;
    }
}
