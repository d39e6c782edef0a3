/*
 * Two error-log entry points that pass straight to LogUtil; the one-argument form supplies no tag
 * of its own.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

/**
 * Error log shorthand used across the app; LogUtil does the logging.
 */
public class LogUtils {
    public static void e(String msg) {
        LogUtil.e(msg);
    }

    public static void e(String tag, String msg) {
        LogUtil.e(tag, msg);
    }
}
