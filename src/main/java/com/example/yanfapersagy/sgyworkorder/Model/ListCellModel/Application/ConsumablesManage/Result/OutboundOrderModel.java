package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result;

/**
 * 出库单
 */
public class OutboundOrderModel {

    public String status; //状态
    public String outbound_order_id; //出库单ID
    public String warehouse_name; //仓库名称
    public String apply_date; //申请日期
    public String outbound_date; //出库日期
    public String receiver_name; //领用人名称
    public String operate_name; //操作人名称
    /**
     * Carries source_id only, without the source type or name the detail model has.
     */
    public String source_id; //来源ID
    public String project_id; //项目ID
    public String project_name; //项目名称
    /**
     * Primitive, so it reads false unless set.
     */
    public boolean is_keeper; //true查看按钮状态
}
