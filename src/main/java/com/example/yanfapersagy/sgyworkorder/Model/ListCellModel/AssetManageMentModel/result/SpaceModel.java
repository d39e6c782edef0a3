/*
 * Holds five strings for one space: its id, local id and local name, a build id and a function
 * type name.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result;

public class SpaceModel {
    /**
     * space_id : 1.2.3.4.5.6
     * room_local_id : 6
     * build_id : bim_6
     * room_func_type_name : 6
     */

    public String space_id;
    public String room_local_id;
    public String room_local_name;
    public String build_id;
    public String room_func_type_name;
}
