/*
 * Base request parameters set by field initializers when an object is built. They copy the current
 * Constant values for pd, user and operator, and gather device details into a new PhoneInfo.
 */
package com.example.yanfapersagy.sgyworkorder.Base;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SystemUtil;

import java.io.Serializable;

/**
 * @Description: 请求参数的基类
 */
public class BaseReqModel implements Serializable {
    /**
     * Values are read from Constant when the object is constructed, so an instance keeps them even
     * if Constant changes later.
     */
    public String pd = Constant.pdMD5Code;  //请求Code   R 不可空
    public String userId = Constant.user_id; //用户ID
    public String appId;    //应用标识  R 不可空
    public String projectId;    //区域标识
    public String groupCode;
    /**
     * Operator is an inner class, so it can only be created through an instance of BaseReqModel;
     * PhoneInfo is static and can be built on its own.
     */
    public Operator operator = new Operator(); //操作人
    public PhoneInfo phoneInfo = new PhoneInfo(); //手机信息

    /**
     * 操作人
     * {"personId":"","personName":""}
     */
    public class Operator implements Serializable {
        public String personId = Constant.person_id; //操作人ID
        public String personName = Constant.person_name;  //操作人姓名
    }

    /**
     * 手机信息
     * {"phoneType": "","phoneVersion":"","systemVersion":"","appVersion""}
     */
    public static class PhoneInfo implements Serializable {
        public String phoneType = "Android"; //手机类型
        public String phoneVersion = SystemUtil.getDeviceBrand() + "、" + SystemUtil.getSystemModel();  //手机品牌
        public String systemVersion = SystemUtil.getSystemVersion(); //系统版本
        /**
         * appVersion takes the second entry of the array returned by getVersionMsg, so that array
         * needs at least two elements.
         */
        public String appVersion = CommonUtils.getVersionMsg(MyApplication.getContext())[1];  //应用版本
    }
}
