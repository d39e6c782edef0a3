/*
 * Serializable request body for a work-order operation. It holds identity fields, the operation
 * type and routing-control ids, plus a nested work order and lists of inserted records, updated
 * records and man-hour audits.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWorkOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.Request.AddRoutingControl;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderContentModel extends BaseRequestModel implements Serializable
{
    /**
     * Both identity fields copy the static values current when this object is built, so later
     * changes to Constant are not seen by it.
     */
    public String user_id= Constant.user_id; // 执行人id
    public String person_id=Constant.person_id;
    public String orderId;
    public String project_id;   // 工程id
    public String operation_type; // 操作类型
    /**
     * Defaults to an empty string, not null, unlike the other plain string fields.
     */
    public String robbing_flag="";  //抢单标志
    public String routing_control_id;
    public String recommend_control_code;
    public OrderContentWorkOrder work_order=new OrderContentWorkOrder();


    public ArrayList<AddRoutingControl.InsertRecords> insert_records=new ArrayList<>();  //新增记录

    public ArrayList<AddRoutingControl.UpdateRecords> update_records=new ArrayList<>();     //更新记录

    public ArrayList<Manhour_audit> manhour_audit=new ArrayList<>();                   //工单的备注工时信息
}
