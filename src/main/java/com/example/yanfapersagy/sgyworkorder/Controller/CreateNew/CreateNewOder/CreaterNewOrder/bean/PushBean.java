/*
 * Holds a push reply: an order id, a routing control id, a status code and the work order.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWorkOrder;
import com.google.gson.annotations.SerializedName;

public class PushBean {


    /**
     * work_order : {}
     * order_id :
     * routing_control_id :
     */

    public String order_id;
    public String routing_control_id;
    public String statusCode;
    /**
     * Gson fills workOrder from the JSON key work_order, so renaming the Java field keeps the
     * mapping; toString leaves statusCode out.
     */
    @SerializedName("work_order")
    public OrderContentWorkOrder workOrder;

    @Override
    public String toString() {
        return "PushBean{" +
                "order_id='" + order_id + '\'' +
                ", routing_control_id='" + routing_control_id + '\'' +
                ", workOrder=" + workOrder +
                '}';
    }
}
