/*
 * Serializable result record for one audit step. auditOpinion and operateRoles start as empty
 * objects, so a fresh instance never has null there; the string fields start null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import com.example.yanfapersagy.sgyworkorder.Model.examine.request.AuditOpinion;

import java.io.Serializable;
import java.util.ArrayList;

public class AuditStreams implements Serializable {
    public AuditOpinion auditOpinion =  new AuditOpinion();

    public String operateFlag;

    public String auditResult;

    public String operateTime;

    public ArrayList<OperateRoles> operateRoles = new ArrayList<OperateRoles>();
}
