/*
 * Description plus photo strings; photos starts as an empty list, which JSON input can replace.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RenWuSummary implements Serializable {

    @SerializedName("description") public String description;
    @SerializedName("photos") public ArrayList<String> photos = new ArrayList<>();
}
