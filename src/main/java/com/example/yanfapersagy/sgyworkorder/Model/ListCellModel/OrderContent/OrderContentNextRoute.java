/*
 * Gson holder for one route node: name, type, person id, duty strings and candidate persons.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 下一节点
 */
public class OrderContentNextRoute implements Serializable {

    @SerializedName("name")
    public String name;

    @SerializedName("type")
    public String type;

    @SerializedName("person_id")
    public String personId;

    @SerializedName("duty")
    public ArrayList<String> duty = new ArrayList<>();

    @SerializedName("persons")
    public ArrayList<OrderContentPerson> persons = new ArrayList<>();

    public boolean isCheck;

    public String orderCount;
}
