/*
 * Request for an order count. Every field is null until the caller assigns it.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

public class GetOrderCountReq extends BaseRequestModel {
    public String user_id ;
    public String project_id;
    public String person_id;
    public String position;
}
