/*
 * Request model for a filtered, paged work order list: ids, order and work type, state and urgency
 * filters, a time range and a search text.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

public class RequestEquipRelWorkOrderModel extends BaseRequestModel {
    public String user_id;
    public String person_id;
    public String project_id;
    public String equip_id;
    public String order_type;
    public String work_type;
    public String from_time;
    public String to_time;
    public String search;
    public String order_state;
    public String urgency;
    /**
     * page and page_size are ints, so they default to 0 when unset.
     */
    public int page;
    public int page_size;
}
