/*
 * Serializable holder for one patrol record entry: the applicant's id, name and icon, the apply
 * time, and a list of audit streams that starts empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 巡查记录-巡查记录列表
 */
public class QueryTaskAuditListModel implements Serializable {
    public String applyPersonIcon;
    public String applyPersonId;
    public String applyPersonName;
    public String applyTime;
    public ArrayList<AuditStreams> auditStreams =new ArrayList<>();
}
