/*
 * Static pass-throughs to android.os.Build: the manufacturer brand, the model name and the
 * user-visible Android release string.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.os.Build;

/**
 * Phone brand, model and Android version, sent with requests.
 */
public class SystemUtil {
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
