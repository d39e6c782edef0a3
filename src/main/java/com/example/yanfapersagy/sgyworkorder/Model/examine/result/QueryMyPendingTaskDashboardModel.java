/*
 * Serializable holder for dashboard counts of pending problems and tasks, each kept as a string.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import java.io.Serializable;

public class QueryMyPendingTaskDashboardModel implements Serializable {

    public String problemToAppealAudit;
    public String problemToAssign;
    public String problemToAudit;
    public String problemToHand;
    public String taskCount;
}
