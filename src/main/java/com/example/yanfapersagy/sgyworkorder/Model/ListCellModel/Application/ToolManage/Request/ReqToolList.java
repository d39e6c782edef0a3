package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

/**
 * 工器具查询列表参数
 */
public class ReqToolList extends BaseRequestModel {

    public String user_id;//用户ID
    public String platform;//平台标记 FACTORY  admin:后台，iconsumer：消费者端
    public String entrance_type;//入口 code 申领：APPLY ，领用：RECEIVE ，领用申请：RECEIVE_APPLY，维修:REPAIR ,调拨:ALLOCATION，借用：BORROW ，调拨减权:ALLOCATION_RIGHTS，借用减权:BORROW_RIGHTS，平台调拨 BETWEEN_DEPARTMENTS,调拨申请MANAGE_WORKPLAN,报损:SCRAP_APPLY,报损减权:SCRAP_APPLY_RIGHTS
    public String keyword;//搜索关键词
    public String warehouse_id;//仓库ID

    /**
     * Only user_id is prefilled; platform, entrance_type, keyword and warehouse_id are null unless
     * set.
     */
    public ReqToolList(){
        this.user_id = Constant.user_id;
    }

}
