/*
 * Order payload inside SubmitOrderReq, pairing a body with execution records; both start non-null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request.RequestModel;

import java.util.ArrayList;

public class SubmitOrder{
    public SubmitOrderBody wo_body = new SubmitOrderBody();
    public ArrayList<SubmitOrderRecord> wo_exec_record =new ArrayList<>();

}
