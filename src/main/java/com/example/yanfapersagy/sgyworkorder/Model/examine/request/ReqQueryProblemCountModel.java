/*
 * Counts problems under one check type, keyed by affiliatedId in a non-static inner Content.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

/**
 * FileName: ReqQueryProblemCountModel
 * Profile:获取检查类型下问题数量
 */
public class ReqQueryProblemCountModel extends BaseReqModel {
    public Content content=new Content();
    public class Content
    {
        public String affiliatedId;
    }
}
