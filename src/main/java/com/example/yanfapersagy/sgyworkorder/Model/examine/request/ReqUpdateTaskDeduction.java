/*
 * Request whose content carries a task deduction's score, reason, description and attachments.
 * content, pictures and files start as empty objects, so callers can fill them without null
 * checks, while the string fields start null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;

import java.util.ArrayList;

public class ReqUpdateTaskDeduction extends BaseReqModel {
    public Content content = new Content();

    public static class Content {
        public String taskDeductionId;

        public String taskId;

        public String deductionScore;

        public String reasonId;

        public String reasonDesc;

        public String issuesDesc;

        public ArrayList<String> pictures = new ArrayList<String>();

        public ArrayList<Attachments> files = new ArrayList<Attachments>();
    }
}
