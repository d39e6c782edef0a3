/*
 * Describes one reported problem: its department, project, object and task item, its type and
 * reason, a description, and its photos or drawings.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import java.util.ArrayList;
import java.util.List;

public class ReqReportProblemModelContent
{
    public String deptId;
    public String deptName;
    public String objCode;
    public String taskId;
    public String reasonId;
    public String problemDesc;
    public String reasonDesc;
    public String userId;
    /**
     * Unlike the other ids this is a primitive long, so it defaults to 0 rather than null.
     */
    public long id;
    public String projectId;
    public String objId;
    public String problemTypeId;
    public String problemTypeName;
    public String affiliatedId;//必传
    public String objName;
    public String taskItemId;

    public List<String> pictures=new ArrayList<>();//问题照片或图纸
}
