/*
 * Serializable holder for one problem fetched by id: reason, type, department, task item, object,
 * project, rectification text, appeal and delay state, deadline and creator details. It also holds
 * two string lists, one for rectification pictures and one for pictures.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryProblemByIdModel implements Serializable {

    public String reasonId;
    public String reasonDesc;
    public String problemDesc;
    public String problemTypeId;
    public String problemTypeName;
    public String deptName;
    public String deptId;
    public String taskItemId;
    public String objId;
    public String objCode;
    public String taskId;
    public String projectId;
    public String rectifyDesc;
    public String itemName;
    public String objName;
    public String taskItemResultId;
    public String appealState;
    public String createTime;
    public String createrName;
    public String delayApplyId;
    public String delayState;
    public String askEndTime;
    public String state;
    public String delayTime;
    /**
     * Both picture lists start empty on a new instance, so adding to them needs no null check.
     */
    public ArrayList<String> rectifyPictures = new ArrayList<>();
    public ArrayList<String> pictures = new ArrayList<>();
}
