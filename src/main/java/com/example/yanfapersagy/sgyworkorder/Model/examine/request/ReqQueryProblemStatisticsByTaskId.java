/*
 * Counts examination problems per level for the task named by taskId.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

/**
 * 根据考核任务编号统计考核问题等级数量
 */
public class ReqQueryProblemStatisticsByTaskId
    extends BaseReqModel {
    public Content content = new Content();
    public static class Content {
        public String taskId;
    }
}
