// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push, not served): the screen a vendor-channel notification opens; it hands the notice's title, summary and extras (Intent extras "title", "summary" and string map "extraMap") to onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (savedInstanceState == null && getIntent() != null && getIntent().hasExtra("title")) {
            Map<String, String> extraMap = new HashMap<>();
            Bundle extras = getIntent().getBundleExtra("extraMap");
            if (extras != null) {
                for (String key : extras.keySet()) {
                    extraMap.put(key, extras.getString(key));
                }
            }
            onSysNoticeOpened(getIntent().getStringExtra("title"), getIntent().getStringExtra("summary"), extraMap);
        }
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
