/*
 * Carries the data for an approval-flow screen: the applicant, application time, business type and
 * content, plus a list of audit steps, each with the people who may act on it. The two nested
 * classes are non-static inner classes, so code that builds them with new needs an enclosing
 * ConsumableOrToolApplyProcessModel instance.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.ReqInventoryAuditStream;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryAuditStreamListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看审批流的model
 */
public class ConsumableOrToolApplyProcessModel {

    public String businessTypeIcon;
    public String businessTypeName;
    public String businessType;//业务类型 仓储-领用，归还，损耗，转仓 ； 工单-普通-故障，工程，报事

    public String applyPersonIcon;
    public String applyPersonId;
    public String applyPersonName;

    public String applyTime;//申请时间


    public  QueryAuditStreamListModel.ApplyContent applyContent;


    public class OperateRoles{
        public String operatePersonIcon;
        public String operatePersonId;
        public String operatePersonName;
        public String operatePositionId;
        public String operatePositionName;

    }

    public class AuditStreams {
        /**
         * The flag is a String, so compare it with "1" using equals, not ==.
         */
        public String operateFlag;//操作标识 为"1" 时,操作人为当前登录人

        public String auditNodeId; //审核节点ID 1:待提交，2：待驳回，3：待修改，4待出库，5待归还，6填报损耗单
        public String auditResult; //通过 transferred  退回 returned 驳回 rejected
        public String operateTime; //操作时间
        public String flag; //1 当前审核节点,0 表示跳过节点
        public String auditStreamId;
        public ReqInventoryAuditStream.AuditOpinion auditOpinion;


        /**
         * Starts as an empty list, so a step built by its constructor can be iterated without a
         * null check.
         */
        public List<OperateRoles> operateRoles = new ArrayList<>();

    }

    /**
     * Has no initializer, unlike operateRoles, so it stays null until it is assigned.
     */
    public List<AuditStreams> auditStreams;

}
