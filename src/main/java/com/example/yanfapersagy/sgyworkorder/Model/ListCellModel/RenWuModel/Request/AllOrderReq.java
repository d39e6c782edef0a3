/*
 * Request carrying user and person ids, both supplied by the caller rather than read from
 * Constant.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

public class AllOrderReq extends BaseRequestModel{
   public String user_id;
   public String person_id;

    public AllOrderReq(String user_id,String person_id) {
        this.user_id = user_id;
        this.person_id = person_id;
    }
}
