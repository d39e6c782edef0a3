/*
 * Gson-mapped pair that names one SOP by name and id inside a work-order step.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.SendModel;

import com.google.gson.annotations.SerializedName;

public class SendSop {

    @SerializedName("sop_name")
    public String sopName;
    @SerializedName("sop_id")
    public String sopId;

}
