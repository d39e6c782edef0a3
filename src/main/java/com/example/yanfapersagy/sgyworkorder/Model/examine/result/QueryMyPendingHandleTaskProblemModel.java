/*
 * Serializable holder for a problem awaiting handling, with reason, problem type, department, task
 * item, project, appeal state, creation details, deadline, security level, state and examine type,
 * all as strings.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import java.io.Serializable;

public class QueryMyPendingHandleTaskProblemModel implements Serializable {

    public String reasonId;
    public String reasonDesc;
    public String problemDesc;
    public String problemTypeId;
    public String problemTypeName;
    public String deptName;
    public String deptId;
    public String taskItemId;
    public String taskName;
    public String projectName;
    public String itemName;
    public String taskProblemId;
    public String appealState;
    public String createTime;
    public String createrName;
    public String askEndTime;
    public String securityLevelName;
    public String state;
    public String examineType;
}
