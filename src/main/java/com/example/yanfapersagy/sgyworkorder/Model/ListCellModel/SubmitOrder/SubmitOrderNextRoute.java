/*
 * Serializable, Gson-mapped choice for the next route: a type string plus a person id and a name.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.SubmitOrder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubmitOrderNextRoute implements Serializable {
    @SerializedName("type")
    public String type;
    @SerializedName("person_id")
    public String personId;
    @SerializedName("name")
    public String name;

}
