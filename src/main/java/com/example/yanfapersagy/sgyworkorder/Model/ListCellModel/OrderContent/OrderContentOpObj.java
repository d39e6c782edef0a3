/*
 * Gson holder for one operated object, read from the id and component_name keys.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderContentOpObj implements Serializable{

    @SerializedName("id")
    public String id;

    @SerializedName("component_name")
    public String componentName;
}
