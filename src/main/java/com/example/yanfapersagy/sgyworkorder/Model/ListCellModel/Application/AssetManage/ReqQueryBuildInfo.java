/*
 * Request for a building's full record, carrying user, project, build_id and build_code, all unset
 * until the caller fills them.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

/*
 * @describe  根据Id查询建筑档案下所有
 */

public class ReqQueryBuildInfo  extends BaseRequestModel {
    public String  user_id;
    public String  project_id;
    public String  build_id;
    public String  build_code;
}
