/*
 * Gson-mapped order summary: a description text and a list of photo strings that starts empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.SendModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SendSummary {

    @SerializedName("description")
    public String description;
    @SerializedName("photos")
    public ArrayList<String> photos = new ArrayList<>();

}
