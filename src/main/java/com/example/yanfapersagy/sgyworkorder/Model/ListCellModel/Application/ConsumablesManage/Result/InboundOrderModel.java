package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result;

/**
 * 入库单请求的返回模型
 */
public class InboundOrderModel {

    public String status; //状态
    public String warehousing_entry_id; //入库单ID
    public String warehouse_name; //仓库名称
    public String apply_date; //申请日期
    public String inbound_date; //入库日期
    public String project_id; //项目ID
    public String project_name; //项目名称
    public String operate_id; //操作人ID
    public String operate_name; //操作人名称
    /**
     * Primitive, so it reads false unless set; an unset value cannot be told apart from false.
     */
    public boolean is_keeper; //true查看按钮状态


}
