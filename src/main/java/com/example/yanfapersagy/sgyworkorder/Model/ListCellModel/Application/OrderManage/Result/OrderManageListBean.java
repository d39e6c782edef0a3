package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.OrderManage.Result;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *   Description：订单管理列表请求结果参数
 */

public class OrderManageListBean implements Serializable{

    /**
     * Serializable with no declared serialVersionUID, so adding or removing fields changes the
     * computed one and older serialized copies no longer load.
     */
    public String order_id;//工单ID
    public String from_data;//来源类型

    public String summary;//工单描述
    public String create_time;//创建日期
    public String order_state;//工单状态
    public String order_state_name;//工单状态名称

    public String work_type;//专业类型
    public String work_type_name;//专业类型名称
    public String order_type;//工单类型
    public String order_type_name;//工单类型名称
    public String urgency;//紧急程度

    public String project_name;//项目名称
    public String wo_name;//工单名称

    /**
     * These flags are the strings "true" or "false"; compare the text.
     */
    public String missed_detection_flag;//漏检 true/false
    public String info_point_flag;//不允许过期 true/false

    public String order_from_type;//工单创建来源 4电话 3体系 2周期 1 临时

    public String real_finish_time;//完成日期
    public String overdue_flag;//过期工单标记

    /**
     * Starts empty, so it can be iterated without a null check.
     */
    public ArrayList<String> execute_names = new ArrayList<>();//执行人

    public String ask_start_time;//开始日期
    public String ask_end_time;//要求完成日期

}
