/*
 * Turns the system's screen-on, screen-off and user-unlock broadcasts into calls on a
 * ScreenStateListener. begin creates and registers one receiver on the given context, and
 * unregisterListener removes it. The receiver reads the current listener when each broadcast
 * arrives, and the two calls must be paired on the same context.
 */
package com.example.yanfapersagy.sgyworkorder.Interface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports the screen turning on or off and the user unlocking the device.
 */
public class ScreenListener {
    private final Context mContext;
    /**
     * Read on every broadcast, so replacing it in begin takes effect from the next event.
     */
    private ScreenStateListener mListener;
    /**
     * Non-null exactly while registered. It is the flag that keeps begin from registering twice.
     */
    private BroadcastReceiver mReceiver;

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    public ScreenListener(Context context) {
        mContext = context;
    }

    /** 开始监听；重复调用只替换回调 */
    public void begin(ScreenStateListener listener) {
        mListener = listener;
        if (mReceiver != null) {
            return;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Events that arrive after the listener is cleared, or without an action, are
                // ignored.
                if (mListener == null || intent.getAction() == null) {
                    return;
                }
                switch (intent.getAction()) {
                    case Intent.ACTION_SCREEN_ON:
                        mListener.onScreenOn();
                        break;
                    case Intent.ACTION_SCREEN_OFF:
                        mListener.onScreenOff();
                        break;
                    case Intent.ACTION_USER_PRESENT:
                        mListener.onUserPresent();
                        break;
                    default:
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Screen-on and screen-off are delivered only to receivers registered in code, so
        // registration happens here at runtime.
        mContext.registerReceiver(mReceiver, filter);
    }

    public void unregisterListener() {
        if (mReceiver != null) {
            // Nulling the receiver lets a later begin register again. Calling this without begin
            // only clears the listener.
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        mListener = null;
    }
}
