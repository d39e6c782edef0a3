/*
 * Cost-saving request pairing a ManBean and a MaterialBean with order_id and the Constant user id.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

/*用来保存工单执行成本的请求实体*/
public class RequestSaveOrderChargeBean extends BaseRequestModel{
    public String user_id = Constant.user_id;
    public String order_id;
    public ManBean man;
    public MaterialBean material;

    @Override
    public String toString() {
        // Nested beans print through their own toString, and a null man or material prints as
        // null.
        return "RequestSaveOrderChargeBean{" +
                "user_id='" + user_id + '\'' +
                ", order_id='" + order_id + '\'' +
                ", man=" + man +
                ", material=" + material +
                '}';
    }
}
