/*
 * Request for one floor's record, with user, project and floor ids that start null until assigned.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

/*
 * @describe 楼层档案下体现数据
 */

public class ReqQueryFloorById extends BaseRequestModel {
    public String  user_id;
    public String  project_id;
    public String  floor_id;
}
