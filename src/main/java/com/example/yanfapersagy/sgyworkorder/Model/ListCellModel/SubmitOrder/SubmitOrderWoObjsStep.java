/*
 * Feedback submitted for one object step of a matter: the step id, the matter id, and a list of
 * MatterStepsFB entries that starts empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.SubmitOrder;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterStepsFB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SubmitOrderWoObjsStep implements Serializable {

    @SerializedName("obj_step_id")
    public String obj_step_id;
    @SerializedName("feedback")
    public ArrayList<MatterStepsFB> feedback = new ArrayList<>();
    @SerializedName("matter_id")
    public String matter_id;

}
