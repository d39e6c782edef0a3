/*
 * Request filters for listing consumables by project, warehouse, keyword and type, paged by page
 * and page_limit, both of which default to 0.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqConsumableLibrary extends BaseRequestModel {
    /**
     * 项目id
     */
    public String project_id;

    public int page;
    public int page_limit;
    public String keyword;
    public String consumable_type;

    /**
     * Copied from Constant.user_id when the object is constructed; later changes there do not
     * reach an existing request.
     */
    public String user_id = Constant.user_id;
    /**
     * 仓库id
     */
    public String warehouse_id;
}
