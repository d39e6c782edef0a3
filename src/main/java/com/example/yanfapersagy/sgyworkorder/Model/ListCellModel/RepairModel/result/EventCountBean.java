package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result;

/**
 * 数目统计
 */
public class EventCountBean {

    /**
     * to_execute_count : 待整改
     * subCount : 待整改, 待转单, 待执行, 待审批
     * to_audit_count : 待审批
     */

    public String to_execute_count;
    /**
     * subCount spans all four states listed above, not only these two fields.
     */
    public String subCount;
    public String to_audit_count;
}
