/*
 * Handles the reply to an apply-time request for OrderExecuteListActivity. On success it stores
 * the reply text in nextExecControl.apply_time, using the device clock formatted as yyyyMMddHHmmss
 * when the reply is empty, then sends empty message 2 to the activity's mHandler. The other four
 * callbacks are empty, so those outcomes send no message.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;

import java.sql.Date;
import java.text.SimpleDateFormat;

class ApplyTimeDelegate implements InternetDelegate {
    final OrderExecuteListActivity activity;

    ApplyTimeDelegate(final OrderExecuteListActivity act) {
        activity = act;
    }

    @Override
    public void success(Object params) {
        activity.nextExecControl.apply_time = params.toString();
        // fall back to the local time when the server returns no apply time
        if (TextUtils.isEmpty(activity.nextExecControl.apply_time)) {
            activity.nextExecControl.apply_time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        }
        activity.mHandler.sendEmptyMessage(2);
    }

    @Override
    public void faile(Object params) {
    }

    @Override
    public void invalid(Object params) {
    }

    @Override
    public void Error(Object params) {
    }

    @Override
    public void timeOut(Object params) {
    }
}
