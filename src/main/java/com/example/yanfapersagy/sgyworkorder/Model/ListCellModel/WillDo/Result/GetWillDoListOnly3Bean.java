package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.util.ArrayList;

/**
 * to_audit	待审核工单
 to_assign	待指派工单
 to_evaluate	待评价工单
 can_grab	可抢工单
 * have_grabbed  已抢工单
 */

public class GetWillDoListOnly3Bean {
    /**
     * {"success":true,
     * "msg":"操作成功",
     * "code":200,
     * "data":{
     "can_grab_total": "1",
     "to_assign_total": 0,
     "to_audit_total": 0,
     "to_evaluate_total": 0,
     "to_audit": [],
     "to_assign": [],
     "to_evaluate": [],
     "can_grab": [
     {
     "order_id": "6d32326c-7cb9-4891-9acc-7b2315af1925",
     "work_type": "2",
     "wo_name": " 抢单维修工单",
     "order_type": "0",
     "order_state": "1",
     "order_state_name": "待执行",
     "order_type_name": "巡检",
     "project_id": "0801ef2a-0359-4fb4-8b5a-ddc53806a590",
     "project_name": "示例项目",
     "ask_start_time": 1523430479000,
     "ask_end_time": 1525131279000,
     "real_start_time": 1523430479000,
     "real_finish_time": 1523787609000,
     "creator_id": "29f34485-20e2-407c-98be-c1b35c8e2606",
     "creator_name": "示例用户",
     "duration": "39132132",
     "create_time": "14:01",
     "order_from_type": "0",
     "evaluate_flag": "0",
     "from_data": "巡检form单",
     "notes": "巡检form单备注信息333",
     "urgency": "1",
     "missed_detection_flag": "0",
     "receive_time": "12:12",
     "work_type_name": "故障维修",
     "overdue_flag": "0",
     "is_viewed": "0",
     "overrule_read_status": "0",
     "repair_data": {
     "event_type_id": "c45b6111-1b46-4fa4-98c0-5c500cca6ff5",
     "order_level": "1",
     "event_desc": "1",
     "event_type_img": "222",
     "event_type_name": "设备故障",
     "event_location": "昆明",
     "event_time": 1523170800000,
     "is_stop": "1",
     "order_id": "6d32326c-7cb9-4891-9acc-7b2315af1925",
     "monitoring_type": "0"}
     }],
     "have_grabbed": []
     }}*/
    public int to_audit_total;
    public int to_assign_total;
    public int to_evaluate_total;
    public int can_grab_total;
    /**
     * have_grabbed_total has no key in the sample above, and it stays 0 unless set.
     */
    public int have_grabbed_total;
    /**
     * The lists start empty, so iteration needs no null check. Nothing ties a list's size to its
     * *_total field, so the two can differ.
     */
    public ArrayList<GetCheckAssignExecuteListBean> to_audit = new ArrayList<>();
    public ArrayList<GetCheckAssignExecuteListBean> to_assign = new ArrayList<>();
    public ArrayList<GetCheckAssignExecuteListBean> to_evaluate = new ArrayList<>();
    public ArrayList<GetCheckAssignExecuteListBean> can_grab = new ArrayList<>();
    public ArrayList<GetCheckAssignExecuteListBean> have_grabbed = new ArrayList<>();
}
