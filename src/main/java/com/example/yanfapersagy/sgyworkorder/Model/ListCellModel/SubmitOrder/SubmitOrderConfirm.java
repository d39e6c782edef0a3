/*
 * Serializable, Gson-mapped confirmation entry, an item string with a name, held in a feedback's
 * confirm list.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.SubmitOrder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubmitOrderConfirm implements Serializable {

    @SerializedName("item")
    public String item;
    @SerializedName("name")
    public String name;

}
