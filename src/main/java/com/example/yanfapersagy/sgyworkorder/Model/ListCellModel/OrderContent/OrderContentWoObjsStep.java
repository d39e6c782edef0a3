/*
 * One object's part of a work order: its id, name, operate order, executors, feedback, SOPs and
 * steps from JSON, plus two lists of chosen images and their UUIDs held alongside.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import android.graphics.Bitmap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *工单执行记录中obj_steps的内容
 */
public class OrderContentWoObjsStep implements Serializable {

    @SerializedName("$ID")
    public String ID;

    @SerializedName("obj_id")
    public String objId;

    @SerializedName("obj_name")
    public String objName;

    /**
     * operateSequence is a primitive int, so it is 0 when the key is missing.
     */
    @SerializedName("operate_sequence")
    public int operateSequence;

    @SerializedName("executors")
    public ArrayList<String> executors = new ArrayList<>(); //设备执行人

    @SerializedName("feedback")
    public ArrayList<OrderContentFeedback> feedback = new ArrayList<>();// 设备反馈项

    @SerializedName("sops")
    public ArrayList<OrderContentSop> sops = new ArrayList<>();

    @SerializedName("steps")
    public ArrayList<OrderContentStep> steps = new ArrayList<>();

    /*----------以下为自定义项------------*/
    @Expose(deserialize =  false,serialize = false)
    public  ArrayList<Bitmap> allChoseImageView = new ArrayList<>();
    @Expose(deserialize =  false,serialize = false)
    public  ArrayList<String> allChoseImageUUID = new ArrayList<>();
}
