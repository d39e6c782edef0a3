package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Add-repair payload. Field names must match the JSON keys, since no SerializedName is used.
 */
public class Repair_addObjs implements Serializable{

    /**
     * repair_person_id : repair_person_id
     * repair_objs : [{"obj_id":"obj_id","obj_name":"obj_name"}]
     * photos : ["photos"]
     * description : description
     * user_id : user_id
     * project_id : project_id
     * repair_type : repair_type
     */

    public String repair_person_id;
    public String description;
    public String user_id;
    public String project_id;
    public String repair_type;
    public ArrayList<Repair_objs> repair_objs;
    public ArrayList<String> photos;

    /**
     * This nested Repair_objs has no obj_type, so only the id and name are carried.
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
