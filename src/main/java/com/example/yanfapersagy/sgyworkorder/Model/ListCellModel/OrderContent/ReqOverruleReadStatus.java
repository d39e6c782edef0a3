/*
 * Request data for an order's overrule read status; user_id and person_id are copied from Constant
 * when each object is constructed.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqOverruleReadStatus {
    public String order_id;
    public String overrule_read_status;
    /**
     * Later changes to Constant.user_id do not reach objects already built.
     */
    public String user_id = Constant.user_id;
    public String person_id = Constant.person_id;
}
