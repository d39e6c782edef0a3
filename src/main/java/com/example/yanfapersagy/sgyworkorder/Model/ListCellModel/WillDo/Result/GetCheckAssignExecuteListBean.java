/*
 * Represents one work order in the to-do lists, holding its ids, state, times, people and repair
 * data as public fields. The list fields are created empty, so callers can add to them without a
 * null check. createSelf builds a minimal instance that holds only an order id and one
 * recommend-control entry.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 巡检
 */
public class GetCheckAssignExecuteListBean implements Serializable {
    /**
     * This is a primitive, so it defaults to false on every new instance, including those made by
     * createSelf.
     */
    public boolean isOffLine;  //是否是离线数据
    public String work_type;
    public String info_point_flag;//是否信息点工单
    public String order_id;
    public String wo_name;//工单名称
    public String order_type;
    public String order_state;//工单状态
    public String order_state_name;//工单状态名
    public String order_type_name;//工单类型
    public String project_id;
    public String project_name;//项目名称
    public String ask_start_time;//要求开始时间
    public String ask_end_time;//要求结束时间
    public String real_start_time;//实际开始时间
    public String real_finish_time;//实际结束时间
    public String creator_id;
    public String creator_name;//创建人
    public String duration;//时长
    public String create_time;//创建时间
    public String order_from_type;
    public String evaluate_flag;
    public String from_data;//请求结果
    public String summary;
    public String urgency;//紧急程度
    public String missed_detection_flag;//是否漏检
    public String receive_time;//接收时间
    public String work_type_name;
    public String overdue_flag;//是否逾期
    public String is_viewed;
    public String overrule_read_status;

    public List<String> execute_names = new ArrayList<>();//负责人
    public ArrayList<RecommendControl> recommend_control = new ArrayList<>();
    public Repair_data repair_data;//维修数据
    /**
     * The fixed serialVersionUID keeps serialized instances readable after compatible field
     * changes. Changing it makes existing serialized forms fail to load.
     */
    private static final long serialVersionUID = 3881933135717485472L;


    /**
     * 只带工单id和一个推荐控制的实例
     */
    public static GetCheckAssignExecuteListBean createSelf(String order_id, String recommend_control_code){
        GetCheckAssignExecuteListBean self = new GetCheckAssignExecuteListBean();
        self.order_id = order_id;
        RecommendControl control = new RecommendControl();
        control.recommend_control_code = recommend_control_code;
        // The single control gets receipt_ignore_flag "0". Every other String field of the
        // returned bean stays null, execute_names stays empty, and recommend_control holds just
        // this one entry.
        control.receipt_ignore_flag = "0";
        self.recommend_control.add(control);
        return self;
    }
}
