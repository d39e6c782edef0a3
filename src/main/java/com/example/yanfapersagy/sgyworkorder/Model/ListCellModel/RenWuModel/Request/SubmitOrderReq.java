/*
 * Top-level order submission: operator and project fields, a SubmitOrder whose wo_body.matters
 * carry feedback and whose wo_exec_record holds records, plus an operate_set of audit entries.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request.RequestModel.SubmitOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request.RequestModel.SubmitOrderOperate;

import java.util.ArrayList;

public class SubmitOrderReq{
    public String user_id;
    public String position;
    public String project_id;
    public String operator_head;
    public String operator_id;
    public String operator_name;
    public String order_id;
    /**
     * Created with the request, so work_order.wo_body is usable at once.
     */
    public SubmitOrder work_order = new SubmitOrder();
    /*包裹了审核意见，状态的集合体*/
    public ArrayList<SubmitOrderOperate> operate_set = new ArrayList<>();

}
