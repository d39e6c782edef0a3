package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result;

/**
 * One row of the borrow list. tools is a single String, unlike the details list in
 * ToolBorrowOrderDetails, and is_keeper is false unless set.
 */
public class ToolManageModel {

    /**
     * tool_borrow_id : sdf
     * borrow_person_id : sdf
     * borrow_person_name : sdf
     * warehouse_id : sdf
     * warehouse_name : sdf
     * source_id : sdf
     * project_name : sdf
     * project_id : sdf
     * status : sdf
     * anticipated_start_time : sdf
     * anticipated_end_time : sdf
     * tools : sdf
     */

    public String tool_borrow_id;
    public String borrow_person_id;
    public String borrow_person_name;
    public String warehouse_id;
    public String warehouse_name;
    public String source_id;
    public String project_name;
    public String project_id;
    public String status;
    public String anticipated_start_time;
    public String anticipated_end_time;
    public String tools;

    /*此借用人是否仓库负责人*/
    public boolean is_keeper;

}
