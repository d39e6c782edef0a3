/*
 * Holds the depot to-do entry's execute status, inventory count, auditing value and title list
 * behind plain accessors, with no logic. The Strings stay null until set, and counts arrive as
 * text for the caller to parse.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.util.List;

public class DepotManageBean {
    private String appToExecute_status;
    private String inventory_count;
    private String appAuditing;
    /**
     * The setter and getter pass the same list instance through.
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

    public String getInventory_count() {
        return inventory_count;
    }

    public void setInventory_count(String inventory_count) {
        this.inventory_count = inventory_count;
    }

    public String getAppAuditing() {
        return appAuditing;
    }

    public void setAppAuditing(String appAuditing) {
        this.appAuditing = appAuditing;
    }
}
