/*
 * Confirms several tasks at once, listing their ids in taskIds together with the current person.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认考核项目合格
 */
public class ReqConfirmFinishedTask
        extends BaseReqModel {
    public Content content=new Content();

    public class Content {
        public List<String> taskIds=new ArrayList<>();
        /**
         * Read once when Content is built; later changes to Constant.person_id do not reach an
         * existing request.
         */
        public String personId= Constant.person_id;
    }
}
