/*
 * Brackets every main-thread message with calls to CheckUILogPrinter's startMonitor and
 * removeMonitor by hooking the main Looper's message logging.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.os.Looper;

/**
 * 监测UI的卡顿
 */
public class CheckUISmoothUtil {
    private static final String START = ">>>>> Dispatching";
    private static final String END = "<<<<< Finished";
    public static boolean isDebug;

    /**
     * 用于外部调用的方法，控制是否打开此监测机制，默认是关闭的，以“true”开启
     */
    public static void check() {
        // isDebug is read only here, so it must be true before check() runs; setting it later
        // changes nothing until check() is called again.
        if (isDebug) {
            //设置Looper的事件监听
            Looper.getMainLooper().setMessageLogging(x -> {
                //判断x字符串的开头内容，根据系统源码，每次系统处理事件前会打印这段代码，>>>>>后面会打印详细信息，只能获取开头
                if (x.startsWith(START)) {
                    //开启监听打印
                    CheckUILogPrinter.getInstance().startMonitor();
                }

                //判断x字符串的开头内容，根据系统源码，每次系统处理完事件后会打印这段代码
                if (x.startsWith(END)) {
                    //关闭监听打印
                    CheckUILogPrinter.getInstance().removeMonitor();
                }
            });
        }

    }

}
