/*
 * Closes an examination project identified by the task id held in content.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

/**
 * 关闭考核项目
 */
public class ReqCloseTask
        extends BaseReqModel {
    public Content content=new Content();

    public static class Content {
        public String taskId;
    }
}
