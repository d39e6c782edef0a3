/*
 * Gson-mapped name and id of one object that a work-order step covers.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.SendModel;

import com.google.gson.annotations.SerializedName;

public class SendWoObj {

    @SerializedName("obj_name")
    public String objName;
    @SerializedName("obj_id")
    public String objId;

}
