package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

/**
 * 获取已执行任务数量
 * to_execute_count	待执行数量
 to_audit_count	待审核数量
 */

public class GetTaskNodeBean {
    /**
     * These are the same keys as GetCheckTaskCountBean. Both counts are strings and may be null.
     */
    public String to_audit_count;
    public String to_execute_count;
}
