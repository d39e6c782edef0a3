// Stand-in for com.yuyh.library.imgsel (ImageSelector, not served): its error log helper.
package com.yuyh.library.imgsel.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "ImgSel";

    private LogUtils() {
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
