/*
 * Gson envelope for a user query: result text and message, a count, and the UserContent list under
 * "Content", which starts empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserModel {


    @SerializedName("ResultMsg")
    public String resultMsg;
    @SerializedName("Result")
    public String result;

    @SerializedName("Count")
    public int count;
    @SerializedName("Content")
    public ArrayList<UserContent> content = new ArrayList<>();


}
