/*
 * One execution record: step and record ids, operator, content, times and codes from JSON, plus
 * photos, sounds, a video, picture descriptions and processed paths. app_version is taken from the
 * running app at construction, and apply_click starts with a fixed default string. Three lists
 * hold image data and carry @Expose flags that matter only when Gson is built to honour @Expose.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import android.graphics.Bitmap;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 执行记录项
 */
public class OrderContentWoExecRecord implements Serializable {

    @SerializedName("step_sequence")
    public String step_sequence;

    @SerializedName("step_id")
    public String step_id;

    @SerializedName("exec_record_id")
    public String exec_record_id;

    @SerializedName("$ID")
    public String ID;

    @SerializedName("operator_id")
    public String operatorId;

    @SerializedName("operator_name")
    public String operatorName;

    @SerializedName("content")
    public String content;

    @SerializedName("operate_time")
    public String operateTime;

    @SerializedName("operate_type")
    public String operateType;

    @SerializedName("control_code")
    public String control_code;

    @SerializedName("exec_code")
    public String exec_code;

    @SerializedName("create_time")
    public String createTime;

    @SerializedName("obj_step_id")
    public String objStepId;

    @SerializedName("data_type")
    public ArrayList<String> data_type =  new ArrayList<>();

    public ArrayList<String> photos = new ArrayList<>(); //图片名
    public String operator_head_portrait ;
    public ArrayList<RecordBean> sounds = new ArrayList<>() ;

    /**
     * Two fields are declared on one line: record starts null, and only apply_click gets the
     * escaped literal as its initial value.
     */
    public String record , apply_click = "Android\u624b\u52a8\u63d0\u4ea4";

    public Video video;

    public ArrayList<PictureBean> pic_descs = new ArrayList<>() ; //保存版图片动态数组

    public ArrayList<String> path_list = new ArrayList<>() ; //处理后的图片路径

    public boolean isNeed = false;

    /**
     * Same version lookup as in OrderContentWoExecControl: element 1 of the result of
     * CommonUtils.getVersionMsg, computed on every construction.
     */
    public String app_version = CommonUtils.getVersionMsg(MyApplication.getContext())[1];

    public QueryProblemTypeBean problemType = new QueryProblemTypeBean();
    @Expose(deserialize = false,serialize = false)
    public ArrayList<String> allBeizhuImageUUID = new ArrayList<>() ;
    @Expose(deserialize = false,serialize = false)
    public ArrayList<String> allBeizhuImageFILE = new ArrayList<>() ;
    @Expose(deserialize = false,serialize = false)
    public  ArrayList<Bitmap> allChoseImage = new ArrayList<>() ;

    /**
     * confirm_result starts null, unlike the other lists here.
     */
    @SerializedName("confirm_result")
    public ArrayList<MatterSteps2Confirm> confirm_result;
}
