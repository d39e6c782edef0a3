/*
 * Models the all-projects task response as a list of Item entries. Each Item splits orders into
 * to_receive and processing groups per project. Both groups share the WorkOrder base fields:
 * receivable orders add is_viewed, and in-process orders add receive_time. Every list starts
 * empty, so iteration works when the JSON omits a key.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel;

import java.io.Serializable;
import java.util.ArrayList;

//报修->全部项目接口
public class AllProjectTaskBean implements Serializable {

    /**
     * Item : [{"has_new_work_orders":false,"to_receive":[{"project_id":"0","work_orders":[{"order_id":"0","order_type":"1","order_type_name":"0","urgency":"1","summary":"0","recommend_control":["0"],"is_viewed":false,"custom_state_name":"0"}]}],"processing":[{"project_id":"0","work_orders":[{"order_id":"0","order_type":"1","order_type_name":"0","urgency":"0","summary":"0","recommend_control":["0"],"custom_state_name":"0","receive_time":false}]}]}]
     */

    public ArrayList<Item> Item = new ArrayList<>();

    /**
     * Shares its name with the outer field Item; Java keeps type and field names apart, so
     * references such as Item.to_receive depend on context.
     */
    public static class Item implements Serializable {
        /**
         * has_new_work_orders : false
         * to_receive : [{"project_id":"0","work_orders":[{"order_id":"0","order_type":"1","order_type_name":"0","urgency":"1","summary":"0","recommend_control":["0"],"is_viewed":false,"custom_state_name":"0"}]}]
         * processing : [{"project_id":"0","work_orders":[{"order_id":"0","order_type":"1","order_type_name":"0","urgency":"0","summary":"0","recommend_control":["0"],"custom_state_name":"0","receive_time":false}]}]
         */

        public boolean has_new_work_orders;
        /**
         * Receive and Process hold the same project grouping, but each uses its own work-order
         * subtype so that each one gets its own extra flag.
         */
        public ArrayList<Receive> to_receive = new ArrayList<>();
        public ArrayList<Process> processing = new ArrayList<>();


        public static class Receive implements Serializable {
            public String project_id;
            public ArrayList<WorkOrder_Receive> work_orders = new ArrayList<>();
        }
        public static class Process implements Serializable {
            public String project_id;
            public ArrayList<WorkOrder_Process> work_orders = new ArrayList<>();
        }
    }

    /**
     * Common order fields for both groups; recommend_control is a list of strings and starts
     * empty.
     */
    public static class WorkOrder implements Serializable {
        public String order_id;
        public String order_type;
        public String order_type_name;
        public String urgency;
        public String summary;
        public ArrayList<String> recommend_control = new ArrayList<>();
        public String custom_state_name;
    }


    /**
     * Adds is_viewed, which the documented example shows only on orders waiting to be received.
     */
    public static class WorkOrder_Receive extends WorkOrder{
        public boolean is_viewed;
    }

    public static class WorkOrder_Process extends WorkOrder{
        /**
         * Declared as a boolean, matching the false value in the documented example, not a time
         * string.
         */
        public boolean receive_time;
    }
}
