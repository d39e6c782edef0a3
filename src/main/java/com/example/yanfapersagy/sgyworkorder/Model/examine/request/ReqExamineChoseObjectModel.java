/*
 * Wraps one taskItemId in an inner, non-static Content that is built together with the request.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

public class ReqExamineChoseObjectModel extends BaseReqModel {
    public Content content=new Content();
    public class Content
    {
        public String taskItemId;
    }
}
