/*
 * Request for one shaft's record, with user, project and shaft ids that start null until assigned.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

/*
 * @describe 竖井档案数据
 */

public class ReqQueryShaftById extends BaseRequestModel {
    public String user_id;
    public String project_id;
    public String shaft_id;
}
