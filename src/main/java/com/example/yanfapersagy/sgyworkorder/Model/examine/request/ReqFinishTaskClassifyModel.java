/*
 * Finishes evaluation of one check type, named by taskClassifyId in content.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

/**
 * 完成检查类型评价
 */
public class ReqFinishTaskClassifyModel extends BaseReqModel
{
    public Content content = new Content();

    public class Content
    {
        public String taskClassifyId;
    }
}
