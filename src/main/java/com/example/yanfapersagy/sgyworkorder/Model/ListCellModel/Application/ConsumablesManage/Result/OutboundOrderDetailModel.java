/*
 * Holds one outbound order's detail: warehouse, source, department, receiver and operator, plus
 * the consumables list and the audit stream ID.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqCreateoutBoundOrder;

import java.util.List;

/**
 * 出库单详情
 */
public class OutboundOrderDetailModel {

    public String status; //状态
    public String outbound_order_id; //出库单ID
    public String warehouse_id; //仓库ID
    public String warehouse_name; //仓库名称
    public String outbound_date; //出库日期;
    public String source_id; //来源ID
    public String source_name; //来源名称
    public String source_type; //来源类型
    public String deparment_id; //部门ID
    public String deparment_name; //部门名称
    public String project_id; //项目ID
    public String receiver_id; //领用人ID
    public String receiver_name; //领用人名称
    public String remark; //备注
    public boolean is_keeper; //true查看按钮状态
    public String operate_id;
    public String operate_name;
    /**
     * Reuses the outbound request's item type and has no initializer, so it is null until it is
     * filled.
     */
    public List<ReqCreateoutBoundOrder.Consumables> consumables;
    public String audit_stream_id;

}
