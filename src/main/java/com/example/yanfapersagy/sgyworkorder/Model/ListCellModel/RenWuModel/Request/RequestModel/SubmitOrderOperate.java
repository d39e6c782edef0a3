/*
 * One operate_set entry of SubmitOrderReq, holding the audit result and opinion.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request.RequestModel;

import java.util.ArrayList;

public class SubmitOrderOperate {
    public String operate_start_time;
    public String operate_item;
    public String audit_result;
    public String opinion;
    //下一步操作人员
    public ArrayList<SubmitOrderOperateRoute> next_route;


}
