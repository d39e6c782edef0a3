/*
 * Top-level work order as parsed from JSON: body, header, execution records, current controls,
 * next routes, executors and recommended control, plus offline record lists and a wo_number kept
 * alongside. woBody and head_file are built up front, so they are non-null when their keys are
 * missing.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 内部具体内容
 */
public class OrderContentWorkOrder implements Serializable {



    @SerializedName("wo_body")
    public OrderContentWoBody woBody = new OrderContentWoBody();
    @SerializedName("head_file")
    public OrderContentHeadfile head_file = new OrderContentHeadfile();

    @SerializedName("wo_exec_record")
    public ArrayList<OrderContentWoExecRecord> woExecRecord = new ArrayList<>();

    @SerializedName("current_control")
    public ArrayList<OrderContentCurrentControl> currentControl = new ArrayList<>();

    /**
     * post_and_duty is parsed as OrderContentNextRoute items, not as OrderContentPostAndDuty.
     */
    @SerializedName("post_and_duty")
    public ArrayList<OrderContentNextRoute> postAndDuty = new ArrayList<>();

    /**
     * executors and recommendControl have no initializer and start null.
     */
    @SerializedName("executors")
    public OrderContentExecutor executors;

    @SerializedName("recommend_control")
    public OrderContentRecommendControl recommendControl;

    @SerializedName("order_id")
    public String orderId;

    /**
     * can_ignore is a primitive boolean, so it is false when absent.
     */
    @SerializedName("can_ignore")
    public boolean can_ignore;

    @SerializedName("overrule_read_status")
    public String overrule_read_status;//覆盖阅读状态

    /**
     * 自定义离线执行记录表
     */
    public ArrayList<OrderContentWoExecRecord> offlineExecRecord = new ArrayList<>();
    public ArrayList<OrderContentWoExecRecord> offlineExecRecordRemark = new ArrayList<>();//备注/故障发现等的集合

    public String wo_number; //模拟工单号

}
