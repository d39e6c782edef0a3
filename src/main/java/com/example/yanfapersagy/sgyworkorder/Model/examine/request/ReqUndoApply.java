/*
 * Request body whose content holds only taskProblemApplyId; content is created with the request,
 * so callers just set that field.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

public class ReqUndoApply extends BaseReqModel {


    public Content content = new Content();


    public static class Content
    {

        public String taskProblemApplyId;

    }
}
