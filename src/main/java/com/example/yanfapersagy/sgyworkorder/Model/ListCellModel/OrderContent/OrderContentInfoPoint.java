/*
 * Gson maps each public text field to the JSON key of the same name, so renaming a field in Java
 * does not change the JSON it reads or writes.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 信息点: a value to record for a step or feedback.
 */
public class OrderContentInfoPoint implements Serializable {

    @SerializedName("code")
    public String code;

    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public String value;

    @SerializedName("unit")
    public String unit;
}
