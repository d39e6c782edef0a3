/*
 * Models a repair list as a Count plus Content entries. Each entry holds display fields for one
 * repair and a list of repaired objects. Status and read state are strings, while is_choice is a
 * boolean.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel;

import java.io.Serializable;
import java.util.ArrayList;

public class Repair_Model implements Serializable{
    /**
     * Count : 1
     * Content : [{"repair_objs":[],"head_portrait":"https://httpbin.org/image","repair_type_desc":"保修类型","repair_id":"repair_id","status":"36","is_read":"否","status_desc":"待处理-非已读","custom_state_name":"无状态","repair_person_name":"test","is_choice":true,"create_time":"2018-06-05 12:29:06","description":"description"}]
     */

    public int Count;
    /**
     * No initial value, so it is null when Content is absent; Count is independent of this list's
     * size.
     */
    public ArrayList<Content> Content;

    public static class Content implements Serializable{
        /**
         * repair_objs : []
         * head_portrait : https://httpbin.org/image
         * repair_type_desc : 保修类型
         * repair_id : repair_id
         * status : 36
         * is_read : 否
         * status_desc : 待处理-非已读
         * custom_state_name : 无状态
         * repair_person_name : test
         * is_choice : true
         * create_time : 2018-06-05 12:29:06
         * description : description
         */

        public String head_portrait;
        public String repair_type_desc;
        public String repair_id;
        public String status;
        public String is_read;
        public String status_desc;
        public String custom_state_name;
        public String repair_person_name;
        /**
         * The only boolean among the repair fields; is_read holds text instead.
         */
        public boolean is_choice;
        public String create_time;
        public String description;
        public ArrayList<Repair_objs> repair_objs;

        /**
         * Id and name only, separate from the top-level Repair_Objs type.
         */
        public static class Repair_objs implements Serializable{

            /**
             * obj_id : obj_id
             * obj_name : obj_name
             */

            public String obj_id;
            public String obj_name;

        }
    }
}
