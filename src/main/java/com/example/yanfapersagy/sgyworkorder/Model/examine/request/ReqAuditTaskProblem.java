/*
 * Records one audit decision on a problem application: node, stream and routing ids, a result, and
 * an AuditOpinion created up front so callers can fill it directly.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

/**
 * FileName: ReqAuditTaskProblem
 * Profile: 考核问题审批
 */
public class ReqAuditTaskProblem extends BaseReqModel {
    public Content content=new Content();
    public static class  Content
    {
        public String auditType;
        public AuditOpinion auditOpinion=new AuditOpinion();
        public String auditNodeId;
        public String auditStreamId;
        public String auditResult;
        public String taskProblemApplyId;
        public String auditRoutingId;
    }

   
}
