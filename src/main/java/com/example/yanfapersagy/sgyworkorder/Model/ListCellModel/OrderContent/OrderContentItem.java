/*
 * Wraps one work order, bound to the work_order key, with id and code strings; the unannotated
 * fields map to JSON keys equal to their names under Gson's default naming.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 保存任务详情职务内部每一项
 */
public class OrderContentItem implements Serializable {

    @SerializedName("work_order")
    public OrderContentWorkOrder workOrder;

    public String routing_control_id;

    public String person_id;

    public String project_id;

    public String recommend_control_code;

    public String user_id;

}
