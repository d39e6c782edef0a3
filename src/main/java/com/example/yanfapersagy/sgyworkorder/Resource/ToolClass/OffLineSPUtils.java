/*
 * Reads a key from the offline preference file through SPUtils' typed get, so the type of the
 * default value picks the reader.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

/**
 * Offline submit states, kept apart from SPUtils in the file Constant.SP_NAME_OFFLINE.
 */
public class OffLineSPUtils {
    public static Object get(String key, Object defaultValue) {
        return SPUtils.get(SPUtils.prefs(Constant.SP_NAME_OFFLINE), key, defaultValue);
    }
}
