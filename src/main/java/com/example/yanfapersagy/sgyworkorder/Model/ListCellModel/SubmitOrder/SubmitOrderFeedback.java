/*
 * Serializable, Gson-mapped feedback for one execution step: photos, confirmation entries, a
 * description, a pre-conform result, info points, the executor id and the operate time. All three
 * list fields start empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.SubmitOrder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SubmitOrderFeedback implements Serializable {

    @SerializedName("photos")
    public ArrayList<String> photos = new ArrayList<>();
    @SerializedName("confirm")
    public ArrayList<SubmitOrderConfirm> confirm = new ArrayList<>();
    @SerializedName("description")
    public String description;
    @SerializedName("pre_conform_result")
    public String preConformResult;
    @SerializedName("info_points")
    public ArrayList<SubmitOrderInfoPoint> infoPoints = new ArrayList<>();
    @SerializedName("executor_id")
    public String executorId;
    @SerializedName("operate_time")
    public String operateTime;
    /**
     * A primitive int, so a missing JSON key leaves it at 0 rather than null.
     */
    @SerializedName("step_sequence")
    public int stepSequence;

}
