/*
 * Two static checks: a text test for push aliases and tags, and whether the device has a connected
 * active network.
 */
package com.example.yanfapersagy.sgyworkorder.jpushdemo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks used before setting the push alias and tags.
 */
public class ExampleUtil {
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    /** 别名/标签只能含汉字、字母、数字和 _!@#$&*+=.| */
    public static boolean isValidTagAndAlias(String s) {
        // A null or empty value fails before the pattern runs; otherwise every character must be
        // in the set.
        return !TextUtils.isEmpty(s) && TAG_ALIAS.matcher(s).matches();
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network counts as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
