/*
 * Offers static logging entry points for each level. The one-argument forms forward with a null
 * tag, except i, which passes defaultTag. ePrint can also save a long message as a file on
 * external storage.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.text.TextUtils;

public class LogUtil {


    /**
     * Public and mutable, so any caller can switch ePrint's file output on or off at runtime; it
     * starts off.
     */
    public static boolean isPrint = false;//为true时 ePrint 把超长日志保存到SD卡

    private static final String defaultTag = "meos";
    private static final int LEVEL = 1;
    private static final int VERBOSE = 1;
    private static final int DEBUG = 2;
    private static final int INFO = 3;
    private static final int WARN = 4;
    private static final int ERROR = 5;
    private static final int NOTHING = 6;

    public static void v(String meg) {
        v(null, meg);
    }

    public static void v(String tag, String meg) {
        TextUtils.isEmpty(tag);
    }

    public static void d(String meg) {
        d(null, meg);
    }

    public static void d(String tag, String meg) {
        TextUtils.isEmpty(tag);
    }

    public static void i(String meg) {
        i(defaultTag, meg);
    }

    public static void i(String tag, String meg) {
        TextUtils.isEmpty(tag);
    }

    public static void w(String meg) {
        w(null, meg);
    }

    public static void w(String tag, String meg) {
        TextUtils.isEmpty(tag);
    }

    public static void e(String meg) {
        e(null, meg);
    }

    public static void e(String tag, String meg) {
        TextUtils.isEmpty(tag);
    }

    public static void ePrint(String meg){
        if (!isPrint){
            return;
        }
        //超过3000才输出
        if (meg.length()>3000){
            // The bytes use the platform default charset. The file name is the message's first 30
            // characters, so long messages with the same prefix map to the same file in the aLog
            // directory.
            byte[] bs = meg.getBytes();
            SDCardHelper.saveFileToSDCardCustomDir(bs,"aLog",meg.substring(0,30)+".txt");
        }
    }

}
