/*
 * Request naming a person and user; unlike the neighbouring requests, neither field defaults from
 * Constant.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

public class ReqQuerySubConfiguration extends BaseRequestModel {
    public String person_id;
    public String user_id;
}
