/*
 * Broadcast receiver whose onReceive body is empty, so each delivered intent is accepted and
 * nothing further happens.
 */
package com.example.yanfapersagy.sgyworkorder.jpushdemo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
