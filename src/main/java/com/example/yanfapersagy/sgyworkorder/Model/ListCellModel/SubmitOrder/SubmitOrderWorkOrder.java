/*
 * Top-level submitted work order pairing execution records with the work-order body. Both start
 * non-null, the body as an empty SubmitOrderWoBody, so callers can fill them in directly.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.SubmitOrder;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecRecord;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SubmitOrderWorkOrder implements Serializable {

    @SerializedName("wo_exec_record")
    public ArrayList<OrderContentWoExecRecord> woExecRecord = new ArrayList<>();
    @SerializedName("wo_body")
    public SubmitOrderWoBody woBody = new SubmitOrderWoBody();

}
