/*
 * Request for a page of site entry and exit records by project, type and brand. User and person
 * ids come from Constant at construction, but the caller must set projectId.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

/**
 * 获取进出场列表请求
 */
public class RequestGetIntoAndLeaveSiteListBean extends BaseRequestModel {


    /**
     * user_id : 88888
     * projectId : 13388883895650ef610121030202000f:1522033305983
     * personId : 9527
     * type : 1
     * pageSize : 12
     * page: 1
     * brandName : hikvision
     */

    public String user_id = Constant.user_id;
    public String projectId;
    public String personId = Constant.person_id;
    public String brandName;
    /**
     * type, pageSize and page are ints, so they default to 0 when left unset.
     */
    public int type;
    public int pageSize;
    public int page;

}
