/*
 * All reads and writes go through the package-level put and get that take a SharedPreferences,
 * which lets OffLineSPUtils reuse them with another file. Writes use apply, which updates memory
 * at once and saves to disk in the background.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;

/**
 * Typed key-value store in the preference file Constant.SP_NAME. The type of the default value
 * decides how a key is read; put stores by the value's type.
 */
public class SPUtils {
    static SharedPreferences prefs(String name) {
        return MyApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        put(prefs(Constant.SP_NAME), key, value);
    }

    public static Object get(String key, Object defaultValue) {
        return get(prefs(Constant.SP_NAME), key, defaultValue);
    }

    public static boolean contains(String key) {
        return prefs(Constant.SP_NAME).contains(key);
    }

    static void put(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // Integer, Boolean, Float and Long keep their type. Any other value, Double included, is
        // stored as its toString, and null as a null string. For example, put("n", 2.5) stores
        // "2.5", and get("n", 0f) then throws ClassCastException.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    static Object get(SharedPreferences sp, String key, Object defaultValue) {
        // The default must match the stored type. Reading an int key with a Long default throws
        // ClassCastException, and a null default reads the key as a string.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
