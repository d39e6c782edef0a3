/*
 * Sets the filters, sorting and paging for the full order-management list query, and fills user
 * and project from the current session values when it is built.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.OrderManage.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;

/*
 *   Description：订单管理完整版列表接口请求参数
 */

public class OrderManageListRequestBean extends BaseRequestModel {

    public String user_id;//用户ID
    public String project_id;//项目ID
    public ArrayList<String> system_ids;//可见系统ID
    public ArrayList<String> equip_class_ids;//设备分类ID
    public ArrayList<String> equip_ids;//设备ID
    public ArrayList<String> space_class_ids;//空间分类ID
    public ArrayList<String> space_ids;//空间ID
    public String order_state;//工单状态
    public String order_type;//工单类型
    public String work_type;//工单专业类型
    /**
     * Holds one urgency level (low, medium or high).
     */
    public String urgency;//紧急程度 低 อ่อน  中 ปานกลาง  高 สูง
    public String start_time;//起始日期
    public String end_time;//截止日期
    public String domain_require;//爬点管理
    public String order_field;
    public String orderby;

    public ArrayList<String> executor_ids;
    public ArrayList<String> participant_ids;
    public String info_point_flag;//数据看板

    public String overdue_flag;//过期工单
    public String missed_detection_flag;//漏检工单

    public String timeType;

    /**
     * Copies Constant.user_id and Constant.project_id when the object is created, so later changes
     * to Constant do not reach an existing request. Every list filter starts empty rather than
     * null.
     */
    public OrderManageListRequestBean(){
        this.user_id = Constant.user_id;
        this.project_id = Constant.project_id;
        this.system_ids = new ArrayList<>();
        this.equip_class_ids = new ArrayList<>();
        this.equip_ids = new ArrayList<>();
        this.space_class_ids = new ArrayList<>();
        this.space_ids = new ArrayList<>();
        this.executor_ids = new ArrayList<>();
        this.participant_ids = new ArrayList<>();
    }

    /**
     * Field initializers run before the constructor body whatever their place in the source, so a
     * new request always asks for page 1 with 10 rows.
     */
    public int page = 1;
    public int page_size = 10;

}
