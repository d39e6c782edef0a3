/*
 * Describes one deduction against a task: reason id and text, issue text, project and score, with
 * pictures as strings and files as Attachments objects from the node-model result package.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;

import java.util.ArrayList;

/**
 * 添加考核任务扣分
 */
public class ReqAddTaskDeduction
    extends BaseReqModel {
    public Content content=new Content();
    public static class Content {
        public String reasonDesc;
        public String issuesDesc;
        public String projectId;
        /**
         * The score travels as text, so callers must format the number themselves.
         */
        public String deductionScore;
        public String reasonId;
        public String taskId;
        public ArrayList<String> pictures=new ArrayList<>();
        public ArrayList<Attachments> files=new ArrayList<>();
    }
}
