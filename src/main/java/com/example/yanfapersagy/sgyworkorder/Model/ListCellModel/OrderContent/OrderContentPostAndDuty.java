/*
 * Has the same name, type, person_id and duty fields as OrderContentNextRoute, without its persons
 * list or selection fields; duty starts as an empty list.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 岗位人员、下游任务
 */
public class OrderContentPostAndDuty implements Serializable {

    @SerializedName("name")
    public String name;

    @SerializedName("type")
    public String type;

    @SerializedName("person_id")
    public String personId;

    @SerializedName("duty")
    public ArrayList<String> duty = new ArrayList<>();

}
