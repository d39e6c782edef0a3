/*
 * Query for a person's order duty; it does not extend BaseRequestModel.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request.RequestModel;

public class GetPersonOrderDutyReq {
    public String user_id;
    public String order_id;//非必传
    public String project_id;
    public String person_id;
}
