/*
 * A single task entry as sent by the server, which Gson maps through explicit JSON keys, and which
 * also carries two client-side flags. Every field with @SerializedName keeps its JSON key even if
 * the Java name changes, for example orderId is read from "order_id".
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 任务内容
 */

public class RenWuProcessing implements Serializable{
    @SerializedName("order_id") public String orderId; // 工单id  就可看工单内容 并传到执行界面
    @SerializedName("order_type") public String orderType; // 工单类型
    @SerializedName("order_type_name") public String orderTypeName; // 工单类型
    @SerializedName("urgency") public String urgency; //紧急度 ?
    @SerializedName("summary") public String summary; //工单摘要  判断是什么工单 并显示
    @SerializedName("creator_id") public String creatorId; //创建人ID (可以是你，可以是别人，系统自动生成  反正谁都行)
    @SerializedName("creator_name") public String creatorName; // 创建人姓名

    @SerializedName("operate_hint") public String operateHint; // 操作提示
    @SerializedName("recommend_control") public ArrayList<RecommendControl> recommend_control;

    @SerializedName("custom_state_name") public String custom_state_name; //  自定义工单状态
    @SerializedName("order_state_name") public String order_state_name; // 工单状态名
    @SerializedName("order_state") public String order_state; // 工单状态
    @SerializedName("create_time") public String createTime; //创建时间  （显示）
    @SerializedName("receive_time") public String receive_time; //接受时间
    /**
     * isShow and is_viewed have no annotation, so Gson matches them by their field names. isShow
     * starts true and is_viewed starts false unless the JSON supplies them.
     */
    public boolean isShow = true; // 是否显示
    public boolean is_viewed; // 是否查看
}
