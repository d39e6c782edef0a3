/*
 * Holds one repair record's details inside Item: status text, requester and handler names, linked
 * order ids, photos, customer phones and repaired objects. None of its lists is initialised, so
 * each is null when its key is absent.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel;

import java.io.Serializable;
import java.util.ArrayList;

public class Repair_DetailModel implements Serializable{
    public Item Item;

    public static class Item implements Serializable {
        /**
         * create_time : 0
         * repair_objs : [{"obj_id":"0","obj_name":"0"}]
         * repair_type_desc : 0
         * handle_time : 0
         * repair_person_name : 0
         * order_id : 0
         * status : 0
         * work_order_id : 0
         * photos : ["0"]
         * status_desc : 0
         * custom_state_name : 0
         * description : 0
         * repair_from_type : 0
         * rel_repair_id : 0
         * other_reason : 0
         * repair_id : 0
         * customer_phone : ["0"]
         * reason_type : 0
         * handle_person_name : 0
         */

        public String create_time;
        public String repair_type_desc;
        public String handle_time;
        public String repair_person_name;
        /**
         * order_id and work_order_id are kept as separate fields; the code does not link or
         * compare them.
         */
        public String order_id;
        public String status;
        public String work_order_id;
        /**
         * photos and customer_phone are lists of strings, such as one "0" entry each in the
         * documented example.
         */
        public ArrayList<String> photos;
        public String status_desc;
        public String custom_state_name;
        public String description;
        public String repair_from_type;
        public String rel_repair_id;
        public String other_reason;
        public String repair_id;
        public String reason_type;
        public String handle_person_name;
        public ArrayList<Repair_objs> repair_objs;
        public ArrayList<String> customer_phone;
        /**
         * Not listed in the documented example, so it stays null unless the response supplies it.
         */
        public String project_id;

        /**
         * Each repaired object is an id and a name, without the obj_type found in the top-level
         * Repair_Objs.
         */
        public static class Repair_objs implements Serializable{
            /**
             * obj_id : 0
             * obj_name : 0
             */

            public String obj_id;
            public String obj_name;
        }
    }
}
