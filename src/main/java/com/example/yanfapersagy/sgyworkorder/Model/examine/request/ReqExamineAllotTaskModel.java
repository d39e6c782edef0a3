/*
 * Allots an examination task to members within a time window; askStartTime and askEndTime are
 * plain strings, and members reuses the result-side Members type.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.Members;

import java.util.ArrayList;
import java.util.List;

/**
 * FileName: ReqExamineAllotTaskModel
 * Profile: 分配考核工作
 */
public class ReqExamineAllotTaskModel extends BaseReqModel {
    public Content content=new Content();
    public class Content
    {
        public String askStartTime;
        public String taskId;
        public String askEndTime;
        public List<Members> members=new ArrayList<>();
    }
}
