/*
 * Page of repair requests: Count plus entries, each with an id, a description, a creation time, a
 * status with its description and the objects the repair concerns.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel;

import java.io.Serializable;
import java.util.ArrayList;

public class MyRepairModel implements Serializable{
    public int Count;
    public ArrayList<Content> Content;
    public static class Content implements Serializable {

        public  String repair_id;
        public ArrayList<Repair_objs> repair_objs;
        public  String description;
        public  String create_time;
        public String status;
        public String status_desc;


        /**
         * Each repair object is just an id and a display name.
         */
        public static class Repair_objs implements Serializable{
            public  String obj_id;
            public  String obj_name;
        }
    }
}
