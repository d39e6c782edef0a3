/*
 * Request model naming one remark id, together with a user id and a project id.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

public class ReqDeleteRemarkById extends BaseRequestModel {

    public String remark_id;
    public String user_id;

    public String project_id;

}
