/*
 * A test screen with two views that open fixed files through QbSdk's file reader: the "world" view
 * opens test.pdf and the "hello" view opens test.xlsx, both looked up by SDCardHelper under
 * "aLog".
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SDCardHelper;
import com.tencent.smtt.sdk.QbSdk;

public class TestTestActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testtest);
        MyLog.getCassName();
        ButterKnife.bind(this);
        // The reader's callback string is only logged, under the tag "tag"; the "hello" handler
        // below does the same for the spreadsheet.
        findViewById(R.id.world).setOnClickListener(v -> QbSdk.openFileReader(this,SDCardHelper.getFile("aLog", "test.pdf").getPath(), null, s -> Log.e("tag","s=" + s)));
        findViewById(R.id.hello).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String file = SDCardHelper.getFile("aLog", "test.xlsx").getPath();
                QbSdk.openFileReader(TestTestActivity.this,file, null, s -> Log.e("tag","s=" + s));
            }
        });

    }
}
