/*
 * Holds the app id and app type sent when querying the newest apk version, plus three boolean
 * constants, all false.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

/**
 * 查询最新apk包版本号
 */
public class ApkVersionBean {
    public static final boolean CRASH_REPORT = false;
    public static final boolean DEV = false;
    public static final boolean NEW_TODO = false;
    /** 应用id */
    public String appId = "YOUR_APP_ID";
    /** app类型 android/ios */
    public String appTypeId = "android";
}
