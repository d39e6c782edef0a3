package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage;

import java.io.Serializable;

/**
 * @describe 查询设备下的工单点击打开url
 */
public class QuerySiteSnBySpaceIdModel implements Serializable {
    //标识符
    public String site_id;
    //跳转链接
    public String site_h5_url;
}
