/*
 * Holds counters, status strings and a list of title strings for an equipment-management section,
 * reached only through getters and setters. The title list starts null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.util.List;

public class QuipManageBean {

    private String device_manage_count;
    private String appEquipManageAudit;
    private String appToExecute_status;
    /**
     * Starts null until setTitle is called, so callers should check it before iterating.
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

    public String getDevice_manage_count() {
        return device_manage_count;
    }

    public void setDevice_manage_count(String device_manage_count) {
        this.device_manage_count = device_manage_count;
    }

    public String getAppEquipManageAudit() {
        return appEquipManageAudit;
    }

    public void setAppEquipManageAudit(String appEquipManageAudit) {
        this.appEquipManageAudit = appEquipManageAudit;
    }
}
