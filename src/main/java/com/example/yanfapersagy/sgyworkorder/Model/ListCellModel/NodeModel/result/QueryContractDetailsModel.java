package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Contract detail. Only attachment has a non-null default; every other field is null until set.
 */
public class QueryContractDetailsModel implements Serializable {
    public String id; //合同id
    public String name; //合同名称
    public String type_id;//合同类型id
    public String type_name;//合同类型名称
    /**
     * Amounts stay as text. Convert them to BigDecimal rather than double to keep decimal values
     * exact.
     */
    public String total_price;//合同金额
    public String unit_price;//单价内含后续部分
    public String supplier_id ;//对应化肥商和供货商id
    public String supplier_name ;//对应化肥商和供货商名称
    public List<Attachments> attachment = new ArrayList<>();//合同附件
    public String contact_phone;//联系人电话
    public String contacts;  //联系人名称
    public String end_time ;//合同结束时间yyy-MM-dd HH:mm:ss
    public String start_time;//合同开始时间yyy-MM-dd HH:mm:ss
    public String department_name ;//对应产权部门名称
    public String department_id;//对应产权部门id
    public String project_name;//所属项目名称
    public String project_id;//所属项目id
    public String contract_serial_number ;//合同编号
    public String remark;

    public String payment_status;//回款状态
    public String payment_remark;//回款情况
    public String deduction_status ;//扣款状态
    public String deduction_remark ;//扣款情况
}
