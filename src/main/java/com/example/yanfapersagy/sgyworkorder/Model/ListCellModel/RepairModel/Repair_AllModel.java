/*
 * Models the full repair list as a Count plus per-project Content groups. Each group holds its
 * project id and name and a list of Repairs. Each repair carries status text, requester details
 * and its own list of repaired objects. No list is initialised here, so any of them is null when
 * its key is missing from the JSON.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel;

import java.io.Serializable;
import java.util.ArrayList;

//全部保修信息
public class Repair_AllModel implements Serializable {

    public int Count;
    /**
     * No initial value, so callers must null-check before iterating.
     */
    public ArrayList<Content> Content;

    public static class Content implements Serializable{
        public String project_id;
        public String project_name;
        public ArrayList<Repairs> repairs;

        public static class Repairs implements Serializable{
            public String head_portrait;
            public String repair_type_desc;
            public String repair_id;
            public String status;
            /**
             * is_read is text, while is_choice is a real boolean; read each as its type dictates.
             */
            public String is_read;
            public String status_desc;
            public String custom_state_name;
            public String repair_person_name;
            public boolean is_choice;
            public String create_time;
            public String description;
            public ArrayList<Repair_objs> repair_objs;

            /**
             * A nested object type holding id and name only, separate from the top-level
             * Repair_Objs, which adds obj_type.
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
}
