/*
 * Groups detail data for one record: an int problem total and a text completion rate, a single
 * CheckRate, lists of CheckRate, CompletionRateList and ReviewList entries, a ReviewCondition, and
 * strings for times, deadline, overdue flag and operator. Every accessor but getDiffDays simply
 * returns or stores its field. getDiffDays puts "--" in place of a value that
 * StringUtils.checkNull flags and writes that back into the field. No method checks input or
 * copies lists, so the object shares whatever references the caller passes in.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;

import java.util.List;

public class ChoseDetailsBean {
    /**
     * totalProblemNum : 11
     * completedProblemRate : 72.73%
     * checkRate : {"totalProblemNum":9,"completedProblemRate":"100.00%"}
     * checkRateList : [{"totalProblemNum":1,"completedProblemRate":"100.00%"},{"totalProblemNum":2,"completedProblemRate":"100.00%"},{"totalProblemNum":3,"completedProblemRate":"100.00%"},{"totalProblemNum":4,"completedProblemRate":"100.00%"},{"totalProblemNum":5,"completedProblemRate":"100.00%"},{"totalProblemNum":6,"completedProblemRate":"100.00%"}]
     * professionalCompleteList : [{"name":"综合布线","completionRate":"100.00%"},{"name":"消防系统","completionRate":"100.00%"},{"name":"小情况","completionRate":"0.00%"},{"name":"视频监控","completionRate":"--"},{"name":"单机","completionRate":"--"},{"name":"网络","completionRate":"--"}]
     * desc :
     * operationTime : 2018-07-3010:49
     * checkTime : 2018-08-07
     * diffDays : --
     * isOverdue : 1
     * deadline : 2018-09-01
     * reviewCondition : {"completedProblemRate":"72.73%","reviewAcceptTime":"2018-06-27","completionRate":"66.67%"}
     */

    private int totalProblemNum;
    /**
     * The rate is kept as text, and the sample above shows a trailing percent sign, so any
     * arithmetic first needs that sign stripped and the rest parsed.
     */
    private String completedProblemRate;
    private CheckRate checkRate;
    private String desc;
    private String operationTime;
    private String checkTime;
    private String diffDays;
    private String isOverdue;
    private String operationPersonId;
    private String deadline;
    private String operationPersonName;
    private ReviewCondition reviewCondition;
    private List<CheckRate> checkRateList;
    /**
     * professionalCompleteList and completionRateList share the element type CompletionRateList
     * but are separate fields with separate accessors; filling one leaves the other null.
     */
    private List<CompletionRateList> professionalCompleteList;
    private List<CompletionRateList> completionRateList;

    /**
     * Null until setReviewList is called; no accessor creates an empty list.
     */
    private List<ReviewList> reviewList;

    public ReviewCondition getReviewCondition() {
        return reviewCondition;
    }

    public void setReviewCondition(ReviewCondition reviewCondition) {
        this.reviewCondition = reviewCondition;
    }

    public List<CompletionRateList> getCompletionRateList() {
        return completionRateList;
    }

    public void setCompletionRateList(List<CompletionRateList> completionRateList) {
        this.completionRateList = completionRateList;
    }

    public String getOperationPersonName() {
        return operationPersonName;
    }

    public void setOperationPersonName(String operationPersonName) {
        this.operationPersonName = operationPersonName;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public List<CheckRate> getCheckRateList() {
        return checkRateList;
    }

    public void setCheckRateList(List<CheckRate> checkRateList) {
        this.checkRateList = checkRateList;
    }

    public List<CompletionRateList> getProfessionalCompleteList() {
        return professionalCompleteList;
    }

    public void setProfessionalCompleteList(List<CompletionRateList> professionalCompleteList) {
        this.professionalCompleteList = professionalCompleteList;
    }

    public CheckRate getCheckRate() {
        return checkRate;
    }

    public void setCheckRate(CheckRate checkRate) {
        this.checkRate = checkRate;
    }

    public List<ReviewList> getReviewList() {
        return reviewList;
    }

    public void setReviewList(List<ReviewList> reviewList) {
        this.reviewList = reviewList;
    }

    /**
     * matterTotal is a primitive int declared further down; Java lets methods use a field declared
     * after them, and it reads 0 when never set.
     */
    public int getMatterTotal() {
        return matterTotal;
    }

    public void setMatterTotal(int matterTotal) {
        this.matterTotal = matterTotal;
    }

    private int matterTotal;

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getDiffDays() {
        // StringUtils.checkNull decides what counts as missing; when it reports true, the field
        // itself is overwritten with "--", so this getter changes state and any later read or
        // serialization sees "--", not the original value.
        if(StringUtils.checkNull(diffDays))
            diffDays = "--";
        return diffDays;
    }

    /**
     * Stores the value unchanged; a missing value only turns into "--" at the next getDiffDays
     * call.
     */
    public void setDiffDays(String diffDays) {
        this.diffDays = diffDays;
    }

    public String getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(String isOverdue) {
        this.isOverdue = isOverdue;
    }

    public String getOperationPersonId() {
        return operationPersonId;
    }

    public void setOperationPersonId(String operationPersonId) {
        this.operationPersonId = operationPersonId;
    }

    /**
     * Primitive int, so an absent total reads as 0 rather than null; a record never given a total
     * reports 0 problems.
     */
    public int getTotalProblemNum() {
        return totalProblemNum;
    }

    public void setTotalProblemNum(int totalProblemNum) {
        this.totalProblemNum = totalProblemNum;
    }

    public String getCompletedProblemRate() {
        return completedProblemRate;
    }

    public void setCompletedProblemRate(String completedProblemRate) {
        this.completedProblemRate = completedProblemRate;
    }



}
