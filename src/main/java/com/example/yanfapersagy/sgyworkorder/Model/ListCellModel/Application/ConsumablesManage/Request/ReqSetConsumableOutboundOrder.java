/*
 * Request naming an outbound order, its project and a list of consumable material ids, with user
 * and person ids copied from Constant when the object is built.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.List;

public class ReqSetConsumableOutboundOrder extends BaseRequestModel {
    /**
     * 出库单id
     */
    public String outbound_order_id;

    public String project_id;

    /**
     * Unlike the list fields in the other requests, this list is not pre-created, so assign one
     * before adding ids.
     */
    public List<String> consumable_material_id;

    public String user_id = Constant.user_id;

    public String person_id = Constant.person_id;

}
