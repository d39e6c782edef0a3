/*
 * Holds one record's status data as six string fields, a nested ChoseDetailsBean and a list of
 * executor strings; each is reached through a plain getter and setter pair with no checks or
 * conversions.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result;

import java.util.List;

public class ChoseCBean {

    /**
     * reviewPendingType : 7
     * title : 受理/审核:受理通过（待流转）
     * currentFrequency : 2
     * currentRound : 1
     * isProcess :
     * currentStatus : D
     */

    private String reviewPendingType;
    private String title;
    /**
     * currentFrequency and currentRound are strings, not numbers, so any numeric comparison needs
     * explicit parsing first.
     */
    private String currentFrequency;
    private String currentRound;
    /**
     * Kept as a String, so an empty value and null are two different states for callers to handle.
     */
    private String isProcess;
    private String currentStatus;
    /**
     * Null until setDetails is called, so callers must check it before reading its fields.
     */
    private ChoseDetailsBean details;
    /**
     * The setter stores the given list reference as is, so later changes made through that list
     * show here, and null stays null.
     */
    private List<String> executor;

    public String getReviewPendingType() {
        return reviewPendingType;
    }

    public void setReviewPendingType(String reviewPendingType) {
        this.reviewPendingType = reviewPendingType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCurrentFrequency() {
        return currentFrequency;
    }

    public void setCurrentFrequency(String currentFrequency) {
        this.currentFrequency = currentFrequency;
    }

    public String getCurrentRound() {
        return currentRound;
    }

    public void setCurrentRound(String currentRound) {
        this.currentRound = currentRound;
    }

    public List<String> getExecutor() {
        return executor;
    }

    public void setExecutor(List<String> executor) {
        this.executor = executor;
    }

    public String getIsProcess() {
        return isProcess;
    }

    public void setIsProcess(String isProcess) {
        this.isProcess = isProcess;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public ChoseDetailsBean getDetails() {
        return details;
    }

    public void setDetails(ChoseDetailsBean details) {
        this.details = details;
    }

}
