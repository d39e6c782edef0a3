/*
 * Holds one inbound order's detail: header fields, attachments, the consumables list and the audit
 * stream ID that links it to its approval flow.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqCreateinBoundOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;

import java.util.ArrayList;
import java.util.List;

/**
 * 入库单详情返回模型
 */
public class InboundOrderDetailModel {

    public String operate_name; //操作人名称
    public String operate_id; //操作人ID
    public String apply_date; //申请日期
    public String inbound_date; //入库日期
    public String status; //入库状态
    public String project_id; //项目ID
    public String warehousing_entry_id; //入库单ID(入库申请聚合到这以后把入库单 ID 放到这取
    public String warehouse_id;//仓库ID
    public String warehouse_name; //仓库名称
    public String total_amount; //合计金额
    public String remark; //备注
    /**
     * Starts as an empty list; consumables below has no initializer and stays null until it is
     * set.
     */
    public List<Attachments> attachment =  new ArrayList<>(); //附件

    public boolean is_keeper; //true查看按钮状态
    /**
     * Reuses the request model's item type, so the detail view and the create request share one
     * item shape.
     */
    public List<ReqCreateinBoundOrder.Consumables> consumables; //请求耗材材料清单
    public String audit_stream_id;
}
