/*
 * Removes an object from a task item result, naming both taskItemResultId and objId.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

public class ReqRemoveTaskObject extends BaseReqModel
{
    public Content content=new Content();
    public class Content
    {
        public String taskItemResultId;
        public String objId;
    }
}
