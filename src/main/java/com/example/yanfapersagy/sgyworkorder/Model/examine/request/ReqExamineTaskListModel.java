/*
 * Asks by task id, filling personId from Constant.person_id at the moment the request object is
 * created.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqExamineTaskListModel extends BaseReqModel {
    public Content content=new Content();
    public class Content
    {
        public String taskId;
        public String personId= Constant.person_id;
    }
}
