/*
 * Request model pairing a person and user with two batches of routing-control changes:
 * insert_records, built from the nested Insert_records class, and update_records, each giving an
 * audit result, a routing control id and an operation flag. Both lists start empty, so either
 * batch can be left empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

import java.util.ArrayList;
import java.util.List;

public class ReqAddTaskRoutingControl extends BaseRequestModel {
    /**
     * person_id : e7a533f2c23a4d3a9400e0372beb6689
     * update_records : []
     * insert_records : [{"audit_stream_id":"122","operation_flag":"2","creator_person_id":"e7a533f2c23a4d3a9400e0372beb6689","create_time":"2020-01-01 00:00:00","project_id":"stc","task_id":"1212","task_node_id":"1"}]
     */

    public String person_id;
    public String user_id;

    /**
     * Inside this class the name Insert_records means the nested class below, which shadows the
     * top-level Insert_records in the same package; that one also has application_type, so the two
     * are not interchangeable.
     */
    public List<Insert_records> insert_records = new ArrayList<>();
    public List<Update_records> update_records = new ArrayList<>();

    /**
     * Non-static inner class; outside code creates it as request.new Insert_records().
     */
    public class Insert_records {
        /**
         * audit_stream_id : 122
         * operation_flag : 2
         * creator_person_id : e7a533f2c23a4d3a9400e0372beb6689
         * create_time : 2020-01-01 00:00:00
         * project_id : stc
         * task_id : 1212
         * task_node_id : 1
         */

        public String audit_stream_id;
        public String operation_flag;
        public String creator_person_id;
        public String create_time;
        public String project_id;
        public String task_id;
        public String task_node_id;
        public String last_audit_stream_id;
        public String last_routing_control_id;
        public String person_id;
    }
    public class Update_records {
        /**
         * audit_result : 1
         * routing_control_id : 1
         * operation_flag : 3
         */

        public String audit_result;
        public String routing_control_id;
        public String operation_flag;
    }



}
