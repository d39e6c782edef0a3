/*
 * Serializable holder for a problem list row: task item, object, problem type, security level,
 * project, deadline, reason, description, appeal state, department and state as strings, plus a
 * picture list and a long id.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import io.objectbox.annotation.Id;

import java.io.Serializable;
import java.util.List;

public class QueryProblemListModel implements Serializable {

    public String taskItemId;
    public String objId;
    public String objCode;
    public String taskProblemId;
    public String problemTypeId;
    public String problemTypeName;
    public String securityLevelCode;
    public String securityLevelName;
    public String projectName;
    public String projectId;
    public String askEndTime;
    public String objName;
    public String taskItemResultId;
    public String reasonId;
    public String reasonDesc;
    public String problemDesc;
    public String appealState;
    public String deptId;
    public String deptName;
    public String state;
    /**
     * Unlike the picture lists in sibling models, this one has no initialiser and stays null until
     * assigned.
     */
    public List<String> pictures;
    @Id
    public long id;
    public String itemName;
}
