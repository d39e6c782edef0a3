/*
 * Holds a project id and a user id. Unlike sibling requests, neither is prefilled, so both stay
 * null until set.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

public class ReqQueryPersonsByProjectIdForAddressList extends BaseRequestModel {
    public String project_id;   // 项目id
    public String user_id;      // 用户id
}
