/*
 * Describes one repair object by id, name and type, all strings, with a readable text form for
 * logging.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel;

import java.io.Serializable;

public class Repair_Objs implements Serializable{

    /**
     * obj_id : obj_id
     * obj_name : obj_name
     * obj_type : obj_type
     */

    public String obj_id;
    public String obj_name;
    public String obj_type;

    /**
     * Builds text such as Repair_Objs{obj_id='a', obj_name='b', obj_type='c'}; null fields print
     * as null inside the quotes.
     */
    @Override
    public String toString() {
        return "Repair_Objs{" +
                "obj_id='" + obj_id + '\'' +
                ", obj_name='" + obj_name + '\'' +
                ", obj_type='" + obj_type + '\'' +
                '}';
    }
}
