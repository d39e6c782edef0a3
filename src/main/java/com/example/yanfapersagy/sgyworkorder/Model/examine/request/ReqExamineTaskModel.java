/*
 * Fetches an examination task by the taskId held in content; Content is non-static, so it only
 * exists inside a request.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

/**
 * FileName: ReqExamineTaskModel
 * Profile: 获取考核任务
 */
public class ReqExamineTaskModel extends BaseReqModel {
    public Content content=new Content();
    public class Content
    {
        public String taskId;
    }
}
