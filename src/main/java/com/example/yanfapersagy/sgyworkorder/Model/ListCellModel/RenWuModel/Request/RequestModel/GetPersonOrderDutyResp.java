/*
 * Response wrapping a DutyRespItem together with Result and ResultMsg strings.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request.RequestModel;

public class GetPersonOrderDutyResp {
    public DutyRespItem Item;
    public String Result;
    public String ResultMsg;
}
