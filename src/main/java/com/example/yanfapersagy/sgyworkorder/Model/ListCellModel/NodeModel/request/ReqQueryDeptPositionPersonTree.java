/*
 * Request model with user and project ids, both null until the caller sets them.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

/**
 * 查询项目的部门岗位人员树形接口
 * user_id:用户id
 * project_id:工程id
 */
public class ReqQueryDeptPositionPersonTree extends BaseRequestModel {
    public String user_id;
    public String project_id;
}
