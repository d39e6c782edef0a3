package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

import java.util.ArrayList;
import java.util.List;

public class RequestQueryExecuteTaskListModel extends BaseRequestModel{

    /**
     * user_id : "pe_00000005"
     * person_id : "pe_00000005"
     * role_ids : ["re_00000002"]
     * show_audit_step : 1
     * project_id : "ob_201804081945307132_8XZ4IG"
     * task_from_type : "S"
     * event_type_ids : ["ei_00000001"]
     * event_state_ids : ["ev_00000001"]
     * overdue_state : "ye"
     * state : "yf"
     * orderby : "desc"
     * order_field : "creator_time"
     * page : 1
     * page_size : 10
     * task_type : {"type_id":["ty_00000005"],"show_node":"1"}
     */

    public String user_id;
    public String person_id;
    /**
     * Named roleIds, not role_ids as in the sample; the same holds for eventTypeIds and
     * eventStateIds below.
     */
    public ArrayList<String> roleIds = new ArrayList<>();
    /**
     * Held as the string "1", while the sample shows the number 1.
     */
    public String show_audit_step = "1";
    public String project_id;
    public String task_from_type;
    public String overdue_state;
    public String state;
    public String orderby;
    public String order_field;
    /**
     * page is 0 unless set, while the sample starts at 1.
     */
    public int page;
    public List<String> eventTypeIds = new ArrayList<>();
    public List<String> eventStateIds = new ArrayList<>();
    /**
     * Null unless set; see Task_type for its shape.
     */
    public Task_type task_type;
    public String floor_id;
    /**
     * Defaults to 10, as in the sample.
     */
    public int page_size = 10;
}
