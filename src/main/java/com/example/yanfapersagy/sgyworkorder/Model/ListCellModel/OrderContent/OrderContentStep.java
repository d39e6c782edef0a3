/*
 * One step parsed by Gson: its type, text, notice, two ordering numbers and the confirm items,
 * info points, operated objects and tools attached to it.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderContentStep implements Serializable {

    @SerializedName("step_type")
    public String stepType;

    @SerializedName("content")
    public String content;

    @SerializedName("notice")
    public String notice;

    /**
     * seqNum and stepSequence come from different keys and are primitive ints, so a missing key
     * leaves 0.
     */
    @SerializedName("seq_num")
    public int seqNum;

    @SerializedName("step_sequence")
    public int stepSequence;

    @SerializedName("confirm")
    public ArrayList<OrderContentConfirm> confirm = new ArrayList<>();

    @SerializedName("pre_conform")
    public String preConform = "";

    @SerializedName("info_points")
    public ArrayList<OrderContentInfoPoint> infoPoints = new ArrayList<>();

    @SerializedName("op_objs")
    public ArrayList<OrderContentOpObj> opObjs = new ArrayList<>();

    /**
     * PeiEn_isEnd is a boxed Boolean and isCheck a primitive; both start false and map to keys of
     * their own names.
     */
    public Boolean PeiEn_isEnd=false;
    public boolean isCheck=false;

    @SerializedName("tools")
    public ArrayList<String> tools = new ArrayList<>();
}
