/*
 * Request body naming a user and the list of project ids to query; both start null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

import java.util.List;

public class RequestProjectIntroductionBean extends BaseRequestModel {
    public String user_id;
    public List<String> project_ids;
}
