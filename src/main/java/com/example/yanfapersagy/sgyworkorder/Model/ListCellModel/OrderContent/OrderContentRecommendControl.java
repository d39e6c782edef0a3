/*
 * Code and name pair parsed from the code and name JSON keys.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderContentRecommendControl implements Serializable {
    @SerializedName("code")
    public String code;
    @SerializedName("name")
    public String name;
}
