/*
 * Error-level logging under the fixed tag "MyLog", plus a helper that reads a class name from the
 * current thread's stack, logs it and returns it.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

/**
 * 调试日志，输出交给 LogUtil。
 */
public class MyLog {
    private static final String TAG = "MyLog";

    public static void e(String msg) {
        LogUtil.e(TAG, msg);
    }

    /** 记录并返回调用处的类名 */
    public static String getCassName() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // With a stack of four frames or fewer, MyLog's own class name is used instead.
        String name = trace.length > 3 ? trace[3].getClassName() : MyLog.class.getName();
        LogUtil.e(TAG, "当前页面：" + name);
        return name;
    }
}
