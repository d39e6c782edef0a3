/*
 * Fetches one check type's details by taskClassifyId in a non-static inner Content.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

/**
 * 根据检查类型编号获取检查类型详情
 */
public class ReqQueryTaskGroupByClassifyId
    extends BaseReqModel {
    public Content content=new Content();
    public class  Content
    {
        public String taskClassifyId;
    }
}
