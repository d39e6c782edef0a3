package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result;

/**
 * 计数
 */
public class EventCountPlusBean{
    /**
     * reviewProblem : 复核问题
     * confirmMatter : 确认事项
     * checkProblem : 检查问题
     * subCount : 复核问题, 检查问题, 确认事项
     * confirmApply : 确认申请
     */

    public String reviewProblem;
    public String confirmMatter;
    public String checkProblem;
    /**
     * subCount spans three of the items listed above. confirmApply is outside it.
     */
    public String subCount;
    public String confirmApply;
}
