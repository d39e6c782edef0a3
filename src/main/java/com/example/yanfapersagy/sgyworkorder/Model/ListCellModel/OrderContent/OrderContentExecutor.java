package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * All four lists start empty, so a group absent from the payload reads as empty. The key spelling
 * unReceipt differs from the isUnReceive flag on OrderContentCurrent.
 */
public class OrderContentExecutor implements Serializable{
    @SerializedName("current")
    public ArrayList<OrderContentCurrent> current = new ArrayList<OrderContentCurrent>();
    @SerializedName("unReceipt")
    public ArrayList<OrderContentCurrent> unReceipt = new ArrayList<OrderContentCurrent>();
    @SerializedName("past")
    public ArrayList<OrderContentCurrent> past = new ArrayList<OrderContentCurrent>();
    @SerializedName("assign")
    public ArrayList<OrderContentCurrent> assign = new ArrayList<OrderContentCurrent>();
}
/*
executor
    current: Array[1]
        0:
            $ID: "2"
            head_portrait: "http://files.example:8188/uploads/20170929091718"
            person_id: "10"
            person_name: "user_b"
    past: Array[1]
        0:
            $ID: "3"
            head_portrait: "http://files.example:8188/uploads/20170929155944"
            person_id: "6"
            person_name: "user_c"
    assign: Array[1]
        0:
            $ID: "4"
            head_portrait: "http://files.example:8188/uploads/20170929155944"
            person_id: "6"
            person_name: "user_c"
    未接收
 */
