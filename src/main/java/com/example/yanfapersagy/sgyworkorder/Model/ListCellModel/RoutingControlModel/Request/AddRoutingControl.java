/*
 * Request body that adds and updates routing-control entries in one call. New rows go in
 * insert_records, and changes to existing rows, identified by routing_control_id, go in
 * update_records. The operation_type string tells the receiver which action is meant, and user_id
 * is taken from Constant when the object is built.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.io.Serializable;
import java.util.ArrayList;

public class AddRoutingControl extends BaseRequestModel implements Serializable {

    public ArrayList<InsertRecords> insert_records = new ArrayList<>();
    public ArrayList<UpdateRecords> update_records = new ArrayList<>();
    /**
     * Read once at construction, so a later change to Constant.user_id does not reach a request
     * that already exists.
     */
    public String user_id = Constant.user_id;
    public String operation_type;//操作类型2添加，3.抢单，接单，驳回，忽略 4：保存执行人独立于 5:暂停:6:手机接单和驳回

    public static class InsertRecords implements Serializable{

        public String control_code;
        public String order_id;
        public String person_id;
        public String position_id;
        /**
         * New rows default to "0" unless the caller overwrites the value.
         */
        public String read_flag = "0";
        public String operation_flag;
        public String last_routing_control_id;
        public String receipt_ignore_flag;//推送忽略标识 -1：不立即推送
        public String force_flag;
        public String robbing_flag;
        public String start_time;
        public String create_time;
        public String receipt_count;
        public String recommend_control_code;
        public String robbing_visual_flag;
        public String creator_person_id;
        public String pause_flag;
        public boolean overrule_exec_person;//执行人独立标识
    }

    /**
     * Unlike InsertRecords, every String field here starts null, including read_flag, and
     * receipt_flag starts false.
     */
    public static class UpdateRecords implements Serializable{
        public String routing_control_id;
        public String position_id;
        public String start_time;
        public String pause_flag;
        public String read_flag;
        public String operation_flag;
        public String receipt_ignore_flag;
        public String force_flag;
        public String robbing_flag;
        public String order_id;
        public String robbing_visual_flag;
        public String pass_flag;
        public boolean receipt_flag;
    }

}
