/*
 * Holds audit and execute count and status strings, plus four further strings whose names carry a
 * task suffix, and exposes them only through fields, getters and setters. Unlike the other beans
 * in this package, it does not implement Parcelable, so it cannot be written into a Parcel or
 * Bundle as is.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

public class WillDoTaskBean {
    private String appToAudit_status;
    /**
     * to_audit_count and to_execute_count are public as well as having accessors, so code may read
     * or write them directly.
     */
    public String to_audit_count;
    private String appToExecute_status;
    public String to_execute_count;



    /**
     * All values are Strings that start as null; nothing here parses them or keeps the task fields
     * in step with the plain ones.
     */
    private String to_execute_coun_task;
    private String to_audit_count_task;
    private String appToExecuteTask;
    private String appToAuditTask;

    public String getAppToAudit_status() {
        return appToAudit_status;
    }

    public void setAppToAudit_status(String appToAudit_status) {
        this.appToAudit_status = appToAudit_status;
    }

    public String getAppToExecute_status() {
        return appToExecute_status;
    }

    public void setAppToExecute_status(String appToExecute_status) {
        this.appToExecute_status = appToExecute_status;
    }

    public String getTo_execute_count() {
        return to_execute_count;
    }

    public void setTo_execute_count(String to_execute_count) {
        this.to_execute_count = to_execute_count;
    }

    public String getTo_audit_count() {
        return to_audit_count;
    }

    public void setTo_audit_count(String to_audit_count) {
        this.to_audit_count = to_audit_count;
    }

    public String getTo_execute_coun_task() {
        return to_execute_coun_task;
    }

    public void setTo_execute_coun_task(String to_execute_coun_task) {
        this.to_execute_coun_task = to_execute_coun_task;
    }

    public String getTo_audit_count_task() {
        return to_audit_count_task;
    }

    public void setTo_audit_count_task(String to_audit_count_task) {
        this.to_audit_count_task = to_audit_count_task;
    }

    public String getAppToExecuteTask() {
        return appToExecuteTask;
    }

    public void setAppToExecuteTask(String appToExecuteTask) {
        this.appToExecuteTask = appToExecuteTask;
    }

    public String getAppToAuditTask() {
        return appToAuditTask;
    }

    public void setAppToAuditTask(String appToAuditTask) {
        this.appToAuditTask = appToAuditTask;
    }
}
