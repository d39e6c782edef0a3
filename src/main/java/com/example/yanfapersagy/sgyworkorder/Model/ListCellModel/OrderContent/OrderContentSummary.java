/*
 * Summary entry with a description and a photo list; photos starts empty, so it is non-null unless
 * the JSON sets it to null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 总结项
 */
public class OrderContentSummary implements Serializable {

    @SerializedName("description")
    public String description;

    @SerializedName("photos")
    public ArrayList<String> photos = new ArrayList<>();
}
