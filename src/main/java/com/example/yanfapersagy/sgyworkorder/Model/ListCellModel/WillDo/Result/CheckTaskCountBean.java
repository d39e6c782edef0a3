/*
 * Carries counts and settings for the inspection-point to-do entry as plain getter/setter fields
 * with no logic. Every count is kept as a String, so callers must parse it and handle null or
 * non-numeric text themselves.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.util.List;

/**
 * 巡检点数量
 */
public class CheckTaskCountBean {
    //是否已核实
    private String appToHandleCheck;
    //执行任务
    private String appCheckToExecuteTask;
    //审核任务
    private String appCheckToAuditTask;
    /**
     * The status, check count and two task counts stay null until set, because nothing here gives
     * them defaults.
     */
    private String appToExecute_status;
    private String check_count;
    private String check_to_execute_count_task;
    private String check_to_audit_count_task;
    /**
     * The setter stores the caller's list and the getter returns that same instance, so later
     * changes made through either reference show in both.
     */
    private List<String> title;

    public List<String> getTitle() {
        return title;
    }

    public void setTitle(List<String> title) {
        this.title = title;
    }

    public String getAppToExecute_status() {
        return appToExecute_status;
    }

    public void setAppToExecute_status(String appToExecute_status) {
        this.appToExecute_status = appToExecute_status;
    }

    public String getCheck_count() {
        return check_count;
    }

    public void setCheck_count(String check_count) {
        this.check_count = check_count;
    }

    public String getCheck_to_execute_count_task() {
        return check_to_execute_count_task;
    }

    public void setCheck_to_execute_count_task(String check_to_execute_count_task) {
        this.check_to_execute_count_task = check_to_execute_count_task;
    }

    public String getCheck_to_audit_count_task() {
        return check_to_audit_count_task;
    }

    public void setCheck_to_audit_count_task(String check_to_audit_count_task) {
        this.check_to_audit_count_task = check_to_audit_count_task;
    }

    /**
     * Each accessor only copies the field; a setter accepts null or any text without checking it.
     */
    public String getAppToHandleCheck() {
        return appToHandleCheck;
    }

    public void setAppToHandleCheck(String appToHandleCheck) {
        this.appToHandleCheck = appToHandleCheck;
    }

    public String getAppCheckToExecuteTask() {
        return appCheckToExecuteTask;
    }

    public void setAppCheckToExecuteTask(String appCheckToExecuteTask) {
        this.appCheckToExecuteTask = appCheckToExecuteTask;
    }

    public String getAppCheckToAuditTask() {
        return appCheckToAuditTask;
    }

    public void setAppCheckToAuditTask(String appCheckToAuditTask) {
        this.appCheckToAuditTask = appCheckToAuditTask;
    }
}
