/*
 * Queries a task item by taskItemId together with objId, both held in a non-static inner Content.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

public class ReqQueryTaskItemModel extends BaseReqModel
{
    public Content content = new Content();

    public class Content
    {
        public String taskItemId;
        public String objId;
    }
}
