package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

public class TaskNodeAskFeedBackModel {
    /**
     * excess : 0d 1小时 1分钟 1秒钟
     * info : 已超时 0d 1小时 1分钟 1秒钟
     */

    public String excess;
    /**
     * info repeats excess with a status prefix, as in the sample above.
     */
    public String info;
}
