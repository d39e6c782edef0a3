/*
 * Holds paged inventory query parameters. page and pageSize are ints that stay 0 unless set, and
 * user_id is copied from Constant.user_id when the object is built.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqQueryInventory extends BaseRequestModel {
    public String user_id=Constant.user_id;
    public int page;
    public int pageSize;

    public String request_type;			//领料或退料
    public String warehouse_no		;//仓库编码
    public String material_cate_no		;//物料类别编码
    public String custom_flag;			//是否按自定义字段查询，必传，当为true时，material_keyword传自定义的内容
    public String material_keyword		;//查询关键字
    public String project_id;
}
