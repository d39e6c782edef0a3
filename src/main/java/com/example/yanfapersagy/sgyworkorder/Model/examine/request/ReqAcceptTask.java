/*
 * Wraps a single task id in a Content object created with the request, so content is never null on
 * a new instance.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

public class ReqAcceptTask
        extends BaseReqModel {
    public Content content=new Content();

    public static class Content {
        public String taskId;
    }
}
