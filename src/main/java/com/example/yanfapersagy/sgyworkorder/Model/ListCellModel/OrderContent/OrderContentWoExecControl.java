/*
 * Models one execution-control entry: operator, time, domain and person fields common to all
 * controls, then fields for delay, replacement and add-person requests and their audit output.
 * Most keys come from @SerializedName, and the rest map by field name. Lists start empty, and
 * app_version is filled at construction, so every new instance, including one Gson builds through
 * the no-argument constructor, calls into CommonUtils.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.ApplyDelayReasonBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 具体控制
 */
public class OrderContentWoExecControl implements Serializable {

    /**
     * 通用
     */
    @SerializedName("$ID")
    public String id;

    @SerializedName("operator_id")
    public String operatorId;

    @SerializedName("operator_name")
    public String operatorName;

    @SerializedName("opinion")
    public String opinion;

    @SerializedName("operate_time")
    public String operateTime;

    @SerializedName("exec_control_id")
    public String execControlId;

    @SerializedName("control_name")
    public String controlName;

    @SerializedName("control_code")
    public String controlCode;

    @SerializedName("create_time")
    public String createTime;

    @SerializedName("domains")
    public ArrayList<String> domains = new ArrayList<>();//空间

    @SerializedName("domain_names")
    public ArrayList<String> domain_names =new ArrayList<>();//空间对应的名称

    @SerializedName("person_ids")
    public ArrayList<String> person_ids = new ArrayList<>();

    @SerializedName("person_names")
    public ArrayList<String> person_names = new ArrayList<>();

    public ArrayList<String> position_ids = new ArrayList<>();

    /**
     * next_route_names holds plain Objects while the matching ids, position ids and inner flags
     * are typed, and nothing here keeps the four lists the same length.
     */
    public ArrayList<Object> next_route_names = new ArrayList<>();
    public ArrayList<String>  next_route_ids = new ArrayList<>();
    public ArrayList<String>  next_route_position_ids = new ArrayList<>();
    public ArrayList<Boolean>  next_route_position_is_inner = new ArrayList<>();

    /**
     * The head portrait fields start as empty strings, not null.
     */
    public String operator_head_portrait ="";//用户头像
    public String apply_head_portrait ="";

    /**
     * These are separate lists from photos, sounds and pic_descs below, so filling one set leaves
     * the other empty.
     */
    public ArrayList<String> apply_photos = new ArrayList<>();
    public ArrayList<RecordBean> apply_sounds = new ArrayList<>();
    public ArrayList<Picture> apply_pic_descs = new ArrayList<>();
    public ArrayList<String> photos = new ArrayList<>();
    public ArrayList<RecordBean> sounds = new ArrayList<>();
    public ArrayList<Select_person> select_person = new ArrayList<>();
    public ArrayList<Picture> pic_descs = new ArrayList<>();
    /**
     * Element 1 of the array that CommonUtils.getVersionMsg returns for the application context;
     * it is evaluated on each construction and replaced by any app_version value in parsed JSON.
     */
    public String app_version  =  CommonUtils.getVersionMsg(MyApplication.getContext())[1];

    /**
     * Static, so no enclosing instance is needed; its only constructor takes the picture path
     * first and the description second.
     */
    public static class Picture implements Serializable {
        public Picture(String picture_path,String description){
            this.picture = picture_path;
            this.description = description;
        }
        public String description;
        public String picture;
    }

    /*-----------------延期申请-----------------*/
    //输入
    @SerializedName("delay_hour")
    public String delay_hour;

    /**
     * delay_reason is parsed as a nested ApplyDelayReasonBean object, not a string.
     */
    @SerializedName("delay_reason")
    public ApplyDelayReasonBean delay_reason;


    /*-----------------替换人员申请-----------------*/
    //输入
    @SerializedName("person_num")
    public String person_num;
    @SerializedName("apply_replace_people_execute_routing_control_id")
    public String apply_replace_people_execute_routing_control_id;


    //输出
    @SerializedName("replace_person_id")
    public String replace_person_id;

    @SerializedName("replace_person_name")
    public String replace_person_name;


    /*-----------------申请添加日志的人员-----------------*/
    //输入

    @SerializedName("apply_content")
    public String apply_content;

    /**
     * applyType is a free String, and nothing here checks which values it takes.
     */
    @SerializedName("apply_type")
    public String applyType; //申请类型

    @SerializedName("apply_person_id")
    public String apply_person_id;

    @SerializedName("apply_person_name")
    public String apply_person_name;

    @SerializedName("apply_time")
    public String apply_time;


    //输出

    @SerializedName("audit_result")
    public String auditResult;//审核结果


    @SerializedName("operate_start_time")
    public String operateStartTime;

    @SerializedName("operate_end_time")
    public String operateEndTime;

    /**
     * These five fields have no annotation, so they map by field name, and all start null.
     */
    public String apply_control_name;
    public String apply_control_code;
    public String apply_position_id;
    public String replace_position_id;
    public String apply_click;

}
