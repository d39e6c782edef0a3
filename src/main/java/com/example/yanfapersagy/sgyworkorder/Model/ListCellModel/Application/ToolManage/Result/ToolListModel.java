package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result;

import android.text.TextUtils;

import java.util.List;

/*实体化的工具列表*/
public class ToolListModel {

    /**
     * public_tool_id : sdf
     * qr_code : sdf
     * tool_local_id : sdf
     * tool_type_name : sdf
     * tool_type_code : sdf
     * specification : sdf
     * warehouse_id : sdf
     * warehouse_name : sdf
     * management_model : sdf
     * status : sdf
     * supplier : sdf
     * production_date : sdf
     * guarantee_period : sdf
     * extend : {"tool_subtenancy_id":"sdf","borrow_person_id":"sdf","borrow_person_name":"sdf","borrow_tool_borrow_id":"sdf"}
     * extend_list : [{"borrow_num":"sdf","tool_borrow_id":"sdf","borrow_person_name":"sdf","anticipated_start_time":"sdf","anticipated_end_time":"sdf","phone":"sdf"}]
     * borrow_num : sdf
     * idle_num : sdf
     * return_num : sdf
     * stop_use_num : sdf
     */

    public String project_id;

    public String public_tool_id;
    public String qr_code;
    public String tool_local_id;
    public String tool_type_name;
    public String tool_type_code;
    public String public_tool_name;
    public String specification;
    public String warehouse_id;
    public String warehouse_name;
    public String management_model;
    public String status;

    public String brand;

    public String supplier;
    public String production_date;
    public String guarantee_period;
    public Extend extend;
    /**
     * One entry per borrow holding this tool, each with its own borrow count, times and borrower
     * phone.
     */
    public List<ExtendList> extend_list;

    //分租相关的列表数据
    public List<SubtenancyList> subtenancy_list;

    /**
     * All four counts arrive as strings, so parse them before any arithmetic.
     */
    public String borrow_num;
    public String idle_num;
    public String return_num;
    public String stop_use_num;

    /*实际开始时间*/
    public String practical_start_time;

    /*实际结束时间*/
    public String practical_end_time;

    /**
     * Two models are equal only when the other's public_tool_id is non-empty and matches this one.
     * "7" equals "7", but two models with null or empty ids are equal only if they are the same
     * instance. List contains, indexOf and remove depend on this rule.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj == null || !(obj instanceof ToolListModel)) {
            return false;
        } else if (this == obj) {
            return true;
        } else {
            ToolListModel toolListModel = (ToolListModel) obj;

            return !TextUtils.isEmpty(toolListModel.public_tool_id) && toolListModel.public_tool_id.equals(this.public_tool_id);
        }
    }

    /**
     * Static nested class, so it can be created without a ToolListModel.
     */
    public static class ExtendList {
        /**
         * borrow_num : sdf
         * tool_borrow_id : sdf
         * borrow_person_name : sdf
         * anticipated_start_time : sdf
         * anticipated_end_time : sdf
         * phone : sdf
         */
        public String borrow_num;


        public String tool_borrow_id;
        public String borrow_person_name;

        public String anticipated_start_time;
        public String anticipated_end_time;

        /*此借用人电话*/
        public String phone;
    }

    /**
     * Extend and SubtenancyList are non-static inner classes. Creating one with new needs an
     * enclosing ToolListModel instance, and each one keeps a reference to it.
     */
    public class Extend {
        /**
         * tool_subtenancy_id : sdf
         * borrow_person_id : sdfs
         * borrow_person_name : 形式对方式
         * borrow_tool_borrow_id : sfd
         */

        public String tool_subtenancy_id;
        public String borrow_person_id;
        public String borrow_person_name;
        public String borrow_tool_borrow_id;

    }

    /**
     * Same fields as Extend, but it is a separate type, so values must be copied field by field
     * between the two.
     */
    public class SubtenancyList {
        /**
         * tool_subtenancy_id : sdf
         * borrow_person_id : sdfs
         * borrow_person_name : 形式对方式
         * borrow_tool_borrow_id : sfd
         */

        public String tool_subtenancy_id;
        public String borrow_person_id;
        public String borrow_person_name;
        public String borrow_tool_borrow_id;
    }
}
