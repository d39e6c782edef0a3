/*
 * One control stage of an order: its code and name, the operations offered, three lists of next
 * stages for plain, pause and finish routing, an audit close mode and a scheduling filter flag.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderContentCurrentControl implements Serializable{

    @SerializedName("control_code")
    public String controlCode;
    @SerializedName("control_name")
    public String controlName;
    @SerializedName("operates")
    public ArrayList<String> operates;
    /**
     * Next stages for a plain transfer; stop_next_route and finish_next_route below hold the
     * stages reached on pause and on finish.
     */
    @SerializedName("next_route")
    public ArrayList<OrderContentNextRoute> nextRoute;
    @SerializedName("stop_next_route")
    public ArrayList<OrderContentNextRoute> stop_next_route;
    @SerializedName("finish_next_route")
    public ArrayList<OrderContentNextRoute> finish_next_route;
    @SerializedName("audit_close_way")
    public String audit_close_way;
    @SerializedName("filter_scheduling")
    public boolean filter_scheduling;//是否有调度流转权限过滤
    public String orderCount; //工单数量，网络获取下来
}
/*
current_control: [{
    "control_code": "CLO",//管控编码
    "control_name": "关闭1",//管控名称
    "operates": [
        "关联事项",//操作描述
    ],
    'next_route': [//next_route字段下为下一管控数组（若该字段为空数组，则不需要展示派发选择界面，传空数组即可，下面同理）
        {
            "control_code": "CLO",//下一管控编码
            "control_name": "关闭1"//下一管控名称
        }
    ]
    "stop_next_route":[]                 //暂停获取下一管控
    "finish_next_route":[ ]              //完成获取下一管控
}]
 */
