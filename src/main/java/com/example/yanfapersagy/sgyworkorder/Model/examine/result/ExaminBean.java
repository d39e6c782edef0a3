package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

/**
 * 查询任务数量
 */

public class ExaminBean {

    /**
     * problemToAudit : 1
     * problemToAssign : 1
     * appExaminationAppeal : 222
     * problemToHand : 1
     * taskCount : 2
     * appExaminationRectify : 1
     * appExaminationExamine : 6
     * appExaminationPending : 6
     * appExaminationDuty : 14
     */

    public String problemToAudit;//待审核
    /**
     * Counts arrive as strings such as "222" and must be parsed before any arithmetic.
     */
    public String problemToAssign;//待指派
    public String appExaminationAppeal;//申诉
    public String problemToHand;//待整改
    public String taskCount;//检查任务
    public String appExaminationRectify;//复查
    public String appExaminationExamine;//检查
    public String appExaminationPending;//未开始检查
    public String appExaminationDuty; //问题
    /**
     * Absent from the sample above, so readers should allow null.
     */
    public String problemToAppealAudit;//待申诉审核
}
