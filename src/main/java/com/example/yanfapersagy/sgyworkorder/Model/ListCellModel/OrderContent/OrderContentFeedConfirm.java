/*
 * One feedback check result: a point name and its content text, serialized as name and item.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderContentFeedConfirm implements Serializable{
    @SerializedName("name")
    public String name;//信息点名称
    @SerializedName("item")
    public String item;//内容

}
