/*
 * Identifies one SOP by the sop_id and sop_name keys, both null until set.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * sop 项
 */
public class OrderContentSop implements Serializable {

    @SerializedName("sop_id")
    public String sopId;

    @SerializedName("sop_name")
    public String sopName;
}
