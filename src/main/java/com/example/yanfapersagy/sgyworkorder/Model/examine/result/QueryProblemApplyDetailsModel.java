/*
 * Serializable holder for a problem application's details: applicant, apply type, time and
 * description, audit routing, stream and node ids, and the delay and deadline values as strings.
 * It also holds lists of problem pictures, apply pictures and AuditStreams entries.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryProblemApplyDetailsModel implements Serializable {

    public String problemDesc;
    public String applyPersonName;
    public String taskProblemApplyId;
    public String applyPersonIcon;
    public String taskProblemId;
    public String applyType;
    public String auditRoutingId;
    public String applyPersonId;
    public String applyDescribe;
    public String auditNodeId;
    public String applyTime;
    public String auditStreamId;
    public String delayTime;
    public String reasonDesc;
    public String askEndTime;

    /**
     * The three lists start empty rather than null on a new instance.
     */
    public ArrayList<String> problemPictures = new ArrayList<>();
    public ArrayList<String> applyPictures = new ArrayList<>();
    public ArrayList<AuditStreams> auditStreams = new ArrayList<>();
}
