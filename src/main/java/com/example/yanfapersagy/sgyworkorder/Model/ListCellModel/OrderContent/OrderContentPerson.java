/*
 * One person record read from the name and person_id keys; isCheck starts false and orderCount
 * null, both mapped by field name.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderContentPerson implements Serializable {

    @SerializedName("name")
    public String name;

    @SerializedName("person_id")
    public String personId;

    public boolean isCheck;

    public String orderCount;
}
