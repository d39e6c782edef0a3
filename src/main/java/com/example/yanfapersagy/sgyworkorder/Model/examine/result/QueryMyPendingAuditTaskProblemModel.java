/*
 * Serializable holder for a task problem awaiting audit, with its audit routing, stream and node
 * ids, project and task names, applicant, apply type and time, and problem text, all as strings.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import java.io.Serializable;

public class QueryMyPendingAuditTaskProblemModel implements Serializable {

    public String auditRoutingId;
    public String auditStreamId;
    public String auditNodeId;
    public String projectName;
    public String taskName;
    public String applyPersonName;
    public String applyType;
    public String applyTime;
    public String taskProblemApplyId;
    public String taskProblemId;
    public String problemDesc;
    public String examineType;
}
