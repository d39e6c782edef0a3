/*
 * Watchdog for main-thread stalls built on a private background HandlerThread. startMonitor
 * schedules a stack dump 1 s ahead and removeMonitor cancels it; if the message finishes in time
 * the dump never runs, otherwise it records where the main thread is stuck at that moment.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

/**
 * Logs the main thread's stack when one main-looper message takes longer than 1 s
 * (CheckUISmoothUtil starts and stops the watch around each message).
 */
public class CheckUILogPrinter {
    private static final long BLOCK_MILLIS = 1000;
    private static CheckUILogPrinter sInstance;
    private final Handler mHandler;
    private final Runnable mLogRunnable = () -> {
        StringBuilder sb = new StringBuilder("UI blocked:\n");
        for (StackTraceElement e : Looper.getMainLooper().getThread().getStackTrace()) {
            sb.append(e).append('\n');
        }
        Log.e("CheckUILogPrinter", sb.toString());
    };

    private CheckUILogPrinter() {
        HandlerThread thread = new HandlerThread("CheckUILog");
        thread.start();
        // The handler runs on its own thread so the dump can fire while the main thread is
        // blocked.
        mHandler = new Handler(thread.getLooper());
    }

    public static synchronized CheckUILogPrinter getInstance() {
        if (sInstance == null) {
            sInstance = new CheckUILogPrinter();
        }
        return sInstance;
    }

    public void startMonitor() {
        mHandler.postDelayed(mLogRunnable, BLOCK_MILLIS);
    }

    public void removeMonitor() {
        mHandler.removeCallbacks(mLogRunnable);
    }
}
