package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result;

public class PersonConsumablesApprovalBean {
    /**
     * status is a string code: "0" pending, "1" approved, "2" rejected.
     */
    public String status;//状态 2 驳回 1 通过 0 待审核
    public String project_id;
    public String warehouse_id; //仓库id
    public String outbound_order_id; //出库单id
    public String audit_stream_id; //审核流id
    public String apply_date;
    public String consumables; //物料名称
    public String warehouse_name; //仓库名称
    public String receiver_name;  //领用人
    public String project_name;//项目名称
    public String source_id; //工单或工联单Id
    /**
     * Tells whether source_id refers to a work order or a linked work order.
     */
    public String source_type;//工单或工联单
    public String outbound_date; //出库时间
    public String operate_name;//发起人
}
