/*
 * Envelope returned after an order is submitted. Item wraps the resulting work order, whose
 * documented fields all arrive as strings, and Result and ResultMsg report the outcome. Unlike
 * most neighbouring response types, it does not implement Serializable, so it cannot travel in
 * Java serialisation.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response;

public class SubmitOrderResp {

    /**
     * Item : {"work_order":{"order_id":"0","plan_id":"0","order_type":"0","order_type_name":"0","template_id":"0","version":"0","plan_from":"0","dept_id":"0","dept_name":"0","project_id":"0","project_name":"0","group_id":"0","group_name":"0","urgency":"0","room_code":"0","control_board_name":"0","object_id":"0","object_name":"0","pit_positions":"0","summary":"0","plan_start_time":"0","plan_end_time":"0","execution_start_time":"0","execution_end_time":"0","standard_tag":"0","standard_name":"0","executor_person_id":"0","executor_person_name":"0","review_person_id":"0","review_person_name":"0","service_type":"0","check_code":"0","service_show_code":"0","instantiated_object_flag":"0","instantiated_object_right_flag":"0","order_state":"0","custom_state_name":"0","state_pause_reason":"0","robbing_flag":"0","remind_type":"0","remind_task_type":"0","remind_task_status":"0","work_type":"0","base_order_id":"0","rel_self_check_order_id":"0","record_content_flag":"0","lifting_state":"0","orig_config_id":"0","orig_record_id":"0","orig_feature_code":"0","actual_start_time":"0","actual_end_time":"0","first_rob_time":"0","create_time":"0","update_time":"0","cancel_remark":"0","cancel_type":"0","cancel_time":"0"}}
     * Result : 0
     * ResultMsg : 0
     */

    public SubmitOrderRespItem Item;
    /**
     * A string rather than a boolean, so callers compare the text; the documented example shows
     * "0".
     */
    public String Result;
    public String ResultMsg;
}
