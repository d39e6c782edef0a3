/*
 * Holds a repair count, two status strings and a list of title strings, reached through getters
 * and setters. The title list starts null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.util.List;

public class RepairBean {

    private String appToExecute_status;
    /**
     * The count is a String, so callers parse it before comparing it or doing arithmetic.
     */
    private String repair_count;
    private String appTohandleRepair;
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

    public String getRepair_count() {
        return repair_count;
    }

    public void setRepair_count(String repair_count) {
        this.repair_count = repair_count;
    }

    public String getAppTohandleRepair() {
        return appTohandleRepair;
    }

    public void setAppTohandleRepair(String appTohandleRepair) {
        this.appTohandleRepair = appTohandleRepair;
    }
}
