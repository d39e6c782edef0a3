package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result;

import java.util.List;

/**
 * Borrow order detail with its tools in details. choose_subtenancy is transient, so it is set on
 * the client and left out whenever the object is serialized.
 */
public class ToolBorrowOrderDetails {

    /**
     * project_id : 1001
     * tool_borrow_id : 2
     * borrow_person_id : 3
     * borrow_person_name : sdf
     * warehouse_id : 1
     * warehouse_name : sdf
     * source_type : 大修
     * source_id : sdf
     * source_name : sdf
     * anticipated_start_time : sdf
     * anticipated_end_time : sdf
     * details : sdf
     * status : sdf
     */

    public String project_id;
    public String tool_borrow_id;
    public String borrow_person_id;
    public String borrow_person_name;
    public String warehouse_id;
    public String warehouse_name;
    public String source_type;
    public String source_id;
    public String source_name;
    public String anticipated_start_time;
    public String anticipated_end_time;
    /**
     * Entries compare by public_tool_id, so list lookups find a tool by id rather than by
     * instance.
     */
    public List<ToolListModel> details;
    public String status;
    public String purpose;//借用单备注

    /*台账里面的"是否负责人"*/
    public boolean is_keeper;


    /*分租列表选出来的item*/
    public transient ToolListModel.SubtenancyList choose_subtenancy;

    /**
     * audit_stream_id : sdf
     */

    public String audit_stream_id;

}
