/*
 * Request filters for listing inbound or outbound orders by warehouse, project and keyword, paged
 * by page and page_limit. The type field chooses between inbound (1) and outbound (2), and the
 * meaning of status changes with it, as its comment lists.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqOutOrInBoundOrderList extends BaseRequestModel {

    /**
     * 仓库id
     */
    public String warehouse_id;

    /**
     * 页码
     */
    public int page;

    /**
     * 每页条数
     */
    public int page_limit;

    /**
     * 搜索的关键词
     */
    public String keyword;

    /**
     * 用户id
     */
    public String user_id = Constant.user_id;

    public String person_id = Constant.person_id;

    /**
     * 项目id
     */
    public String project_id;
    /**
     * 1 是入库, 2是出库
     */
    public String type;

    /**
     * 入库是 下的1审核中,2审核通过,3审核不通过
     * 出库是 1 领料出库 2 调拨出库 3其他出库
     */
    public String status;

}
