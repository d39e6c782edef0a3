/*
 * Serializable holder for one step in a problem's flow record: operate flag, type and time, the
 * audit result, an AuditOpinion, and a list of OperateRoles.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import com.example.yanfapersagy.sgyworkorder.Model.examine.request.AuditOpinion;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryProblemFlowRecordModel implements Serializable {

    public String operateFlag;
    public String auditResult;
    public String operateType;
    /**
     * A new record starts with a fresh AuditOpinion and an empty role list.
     */
    public AuditOpinion auditOpinion = new AuditOpinion();
    public String operateTime;
    public ArrayList<OperateRoles> operateRoles = new ArrayList<>();
}
