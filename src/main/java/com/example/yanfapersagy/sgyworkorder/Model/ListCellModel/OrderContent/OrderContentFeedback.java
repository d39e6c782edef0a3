/*
 * Gson data holder for one feedback entry; each field is read from and written to the JSON key
 * named in its @SerializedName annotation.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 反馈项
 */
public class OrderContentFeedback implements Serializable {

    @SerializedName("step_sequence")
    public int stepSequence;

    @SerializedName("operate_time")
    public String operateTime;

    @SerializedName("executor_id")
    public String executorId;

    /**
     * The lists and description start non-null, so a missing key leaves them empty, though an
     * explicit JSON null still replaces them.
     */
    @SerializedName("confirm")
    public ArrayList<OrderContentFeedConfirm> confirm = new ArrayList<>();

    @SerializedName("description")
    public String description = "";

    @SerializedName("info_points")
    public ArrayList<OrderContentInfoPoint> infoPoints = new ArrayList<>();

    @SerializedName("photos")
    public ArrayList<String> photos = new ArrayList<>();

    @SerializedName("$ID")
    public String ID;
}
