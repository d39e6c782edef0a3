/*
 * Carries the same four Gson-mapped text fields as OrderContentInfoPoint, with JSON keys equal to
 * the field names, on the submit side.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.SubmitOrder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An info point of a submitted feedback, with the value entered for it.
 */
public class SubmitOrderInfoPoint implements Serializable {

    @SerializedName("code")
    public String code;
    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public String value;
    @SerializedName("unit")
    public String unit;

}
