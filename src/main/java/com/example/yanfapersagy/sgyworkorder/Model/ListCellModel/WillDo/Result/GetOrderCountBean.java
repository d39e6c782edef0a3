/*
 * Holds work order counts for the to-do screen: a total for each state (processing, to receive, to
 * audit, to assign, to evaluate, can grab), four per-work-type totals and an unread count for each
 * state. Each value is a public int with matching accessors and no logic, so a field and its
 * getter read the same data. Every field starts at 0, whether it is initialised explicitly or not,
 * so a value that is never set reads as zero rather than null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

/**
 * 工单数量Bean
 */
public class GetOrderCountBean {

//	"processing_count": "23",                执行工单数量
//	"to_receive_count": "22",             待接收
//	"to_audit_count": "11",                  待审核
//	"to_assign": "11",                            待委派
//	"to_evaluate": "11",                      待评价
//	"can_grab": "33",                            可抢工单
    public int processing_count = 0;
    /**
     * The explicit "= 0" matches the default int value, so removing it would change nothing.
     */
    public int to_receive_count = 0;
    public int to_audit_count = 0;
    public int to_assign = 0;
    public int to_evaluate = 0;
    public int can_grab = 0;

    /*
         "work_type1": "11",  维修
         "work_type2": "11",   保养
         "work_type3": "11",  巡检
         "work_type4": "11"   点检
        */
    public int work_type1;
    /**
     * work_type2 through work_type4 have no initialiser and still start at 0, the same as the
     * state totals.
     */
    public int work_type2;
    public int work_type3;
    public int work_type4;

    /**
     * 未读数量
     */
    public int procession_unread;//统计未读数量
    /**
     * Nothing here checks that an unread count is non-negative or stays at or below its state
     * total; values are stored exactly as set. The accessor for procession_unread keeps that
     * spelling, getProcession_unread.
     */
    public int to_receive_unread;//统计未读数量
    public int to_audit_unread; //统计未读数量
    public int to_assign_unread; //统计未读数量
    public int to_evaluate_unread; //统计未读数量
    public int can_grab_unread; //统计未读数量

    /**
     * Each getter returns the field and each setter stores any int, including negative values.
     */
    public int getProcessing_count() {
        return processing_count;
    }

    public void setProcessing_count(int processing_count) {
        this.processing_count = processing_count;
    }

    public int getTo_receive_count() {
        return to_receive_count;
    }

    public void setTo_receive_count(int to_receive_count) {
        this.to_receive_count = to_receive_count;
    }

    public int getTo_audit_count() {
        return to_audit_count;
    }

    public void setTo_audit_count(int to_audit_count) {
        this.to_audit_count = to_audit_count;
    }

    public int getTo_assign() {
        return to_assign;
    }

    public void setTo_assign(int to_assign) {
        this.to_assign = to_assign;
    }

    public int getTo_evaluate() {
        return to_evaluate;
    }

    public void setTo_evaluate(int to_evaluate) {
        this.to_evaluate = to_evaluate;
    }

    public int getCan_grab() {
        return can_grab;
    }

    public void setCan_grab(int can_grab) {
        this.can_grab = can_grab;
    }

    public int getWork_type1() {
        return work_type1;
    }

    public void setWork_type1(int work_type1) {
        this.work_type1 = work_type1;
    }

    public int getWork_type2() {
        return work_type2;
    }

    public void setWork_type2(int work_type2) {
        this.work_type2 = work_type2;
    }

    public int getWork_type3() {
        return work_type3;
    }

    public void setWork_type3(int work_type3) {
        this.work_type3 = work_type3;
    }

    public int getWork_type4() {
        return work_type4;
    }

    public void setWork_type4(int work_type4) {
        this.work_type4 = work_type4;
    }

    public int getProcession_unread() {
        return procession_unread;
    }

    public void setProcession_unread(int procession_unread) {
        this.procession_unread = procession_unread;
    }

    public int getTo_receive_unread() {
        return to_receive_unread;
    }

    public void setTo_receive_unread(int to_receive_unread) {
        this.to_receive_unread = to_receive_unread;
    }

    public int getTo_audit_unread() {
        return to_audit_unread;
    }

    public void setTo_audit_unread(int to_audit_unread) {
        this.to_audit_unread = to_audit_unread;
    }

    public int getTo_assign_unread() {
        return to_assign_unread;
    }

    public void setTo_assign_unread(int to_assign_unread) {
        this.to_assign_unread = to_assign_unread;
    }

    public int getTo_evaluate_unread() {
        return to_evaluate_unread;
    }

    public void setTo_evaluate_unread(int to_evaluate_unread) {
        this.to_evaluate_unread = to_evaluate_unread;
    }

    public int getCan_grab_unread() {
        return can_grab_unread;
    }

    public void setCan_grab_unread(int can_grab_unread) {
        this.can_grab_unread = can_grab_unread;
    }
}
