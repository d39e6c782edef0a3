/*
 * User profile extending BaseChoiceBean and filled by Gson: identity and contact data, position,
 * project and department, domains, image and auth values, permission flags and a validity flag.
 * Fields without @SerializedName are matched by their own names. Rights groups the permission
 * switches, and bitmap holds an Android image object rather than JSON text.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel;

import android.graphics.Bitmap;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.BaseChoiceBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.QueryPersonDetailByIdBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserContent extends BaseChoiceBean {

    @SerializedName("birthday")
    public String birthday;
    @SerializedName("custom_tag")
    public ArrayList<String> customTag = new ArrayList<>();
    @SerializedName("userId")
    public String userId;
    @SerializedName("person_id")
    public String personId;
    @SerializedName("enterprise_code")
    public String enterpriseCode;
    @SerializedName("phone_num")
    public String phoneNum;
    @SerializedName("head_portrait")
    public String headPortrait;
    /**
     * Gson accepts either key when reading, but writes only "id_photo".
     */
    @SerializedName(value = "id_photo", alternate = {"id_phheadPortraitoto"})
    public String id_photo;
    @SerializedName("name")
    public String name;
    @SerializedName("gender")
    public String gender;
    @SerializedName("userName")
    public String userName;
    @SerializedName("position_id")
    public String positionId;
    @SerializedName("domain_names")
    public ArrayList<String> domain_names = new ArrayList<>();
    @SerializedName("domain_codes")
    public ArrayList<String> domain_codes = new ArrayList<>();
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("project_local_name")
    public String projectName;
    @SerializedName("system_code")
    public String system_code;
    @SerializedName("image_secret")
    public String image_secret;
    /**
     * Not annotated, so Gson maps it by the field name.
     */
    public String password;
    @SerializedName("secret")
    public String secret;


    /**
     * Not annotated; it holds an image object in memory, not a string from the response.
     */
    public Bitmap bitmap;
    @SerializedName("id_number")
    public String id_number;
    @SerializedName("position")
    public String position;
    @SerializedName("position_name")
    public String positionName;
    @SerializedName("create_time")
    public String createTime;
    public String pd;
    public String authUserAuthNum;
    public String authUserAuthMAC;
    public String authUserAuthToken;

    @SerializedName("person_mail")
    public String personMail;

    /**
     * Has no default instance, unlike the list fields, so it is null until set and must be checked
     * before its flags are read.
     */
    public Rights rights;
    @SerializedName("person_num")
    public String personNum;
    public String dept_id;
    public String dept_name;
    /**
     * Deputy positions as QueryPersonDetailByIdBean entries; starts empty.
     */
    public ArrayList<QueryPersonDetailByIdBean.PositionDeputy> position_deputy = new ArrayList<>();
    @SerializedName("valid")
    public boolean valid;// true 有效；  false 无效

    /**
     * Kept apart from domain_names and domain_codes, and mapped by its own field name.
     */
    public ArrayList<String> domains = new ArrayList<>();

    /**
     * Serializable set of permission switches; each primitive boolean is false when its key is
     * absent.
     */
    public static class Rights implements Serializable {

        public boolean my_wallet;// 我的钱包权限
        public boolean repair_center;// 维修中心权限
        public boolean grab_wo;// 公共资源，抢单或朝我派单
        public boolean wo_create;// 新增工单
        public boolean level_point;// 个人中心，级别积分
    }


}
