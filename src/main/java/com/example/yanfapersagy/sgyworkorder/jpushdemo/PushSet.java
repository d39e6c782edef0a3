/*
 * Registers this device's alias or tags with JPush by posting a message to an internal Handler,
 * which makes the SDK calls when it handles the message. setTag splits a comma list into an
 * ordered set and checks each item before posting, while setAlias posts its string unchecked. The
 * handler sends each request three times. The matching callback logs success, and on code 6002
 * with a network it queues one delayed message of the same type, so the retry goes back through
 * the handler. The constructor's Context supplies the application context for every SDK and
 * connectivity call.
 */
package com.example.yanfapersagy.sgyworkorder.jpushdemo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.LinkedHashSet;
import java.util.Set;

public class PushSet {
    private static final String TAG = "JPush";
    /**
     * The message codes pick the handler branch, and together with hasMessages they keep at most
     * one delayed retry of each kind queued.
     */
    private static final int MSG_SET_ALIAS = 1001;//设置别名
    private static final int MSG_SET_TAGS = 1002;//设置标签
    /**
     * Held for the object's lifetime and read only for getApplicationContext() in the handler and
     * callbacks.
     */
    Context context;

    public PushSet(Context context) {
        this.context = context;
    }


    //给每台机器设置特定标签
    public void setTag(String tag) {
        // 检查 tag 的有效性
        if (TextUtils.isEmpty(tag)) {
            System.out.println("tag不能为空");
            return;
        }
        // ","隔开的多个 转换成 Set
        String[] sArray = tag.split(",");
        // A LinkedHashSet keeps input order and drops repeats, so "a,b,a" becomes {a, b}.
        Set<String> tagSet = new LinkedHashSet<String>();
        for (String sTagItme : sArray) {
            // One invalid item aborts the whole call, so none of the tags are sent, not even the
            // valid ones before it.
            if (!ExampleUtil.isValidTagAndAlias(sTagItme)) {
                System.out.println("格式不对");
                return;
            }
            tagSet.add(sTagItme);
        }

        //调用JPush API设置Tag
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tagSet));

    }

    //给每台机器设置特定别名
    public void setAlias(String alias) {
        // 调用JPush API设置Alias
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    /**
     * Both callbacks use mHandler, which is declared after them. This works because the field is
     * read only when gotResult runs, after construction has finished.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0: //"Set tag and alias success"
                    Log.i(TAG, "Set tag and alias success");
                    break;
                // On 6002 a retry is queued 60 000 ms later, but only while connected and none is
                // queued yet: each of the three sends answers, and one retry covers them. It
                // resends the alias passed to this callback.
                case 6002://"Failed to set alias and tags due to timeout. Try again after 60s."
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    if (ExampleUtil.isConnected(context.getApplicationContext())) {
                        if (!mHandler.hasMessages(MSG_SET_ALIAS)) {
                            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                        }
                    } else {
                        Log.i(TAG, "No network");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Mirrors the alias callback, except that the retry re-posts the tag set passed back to
     * gotResult under MSG_SET_TAGS.
     */
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.i(TAG, "Set tag and alias success");
                    break;
                case 6002:
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    if (ExampleUtil.isConnected(context.getApplicationContext())) {
                        if (!mHandler.hasMessages(MSG_SET_TAGS)) {
                            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                        }
                    } else {
                        Log.i(TAG, "No network");
                    }
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Built with no Looper argument, so the handler binds to the looper of the thread that
     * constructs PushSet, and that thread must have one.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // 重复调用三次
                    for (int i = 0; i < 3; i++) {
                        // Each of the three calls passes null tags with the alias and reports to
                        // mAliasCallback, so one request can produce up to three results there.
                        JPushInterface.setAliasAndTags(context.getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    }
                    break;
                case MSG_SET_TAGS:
                    Log.d(TAG, "Set tags in handler.");
                    //调用JPush API设置Tag
                    for (int i = 0; i < 3; i++) {
                        // Passes a null alias with the tag set. The unchecked cast holds because
                        // only MSG_SET_TAGS messages built from a Set<String> reach this branch.
                        JPushInterface.setAliasAndTags(context.getApplicationContext(), null, (Set<String>) msg.obj, mTagsCallback);
                    }
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
}
