package com.example.yanfapersagy.sgyworkorder.Base;

import android.content.Context;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Model.examine.MyObjectBox;

import io.objectbox.BoxStore;

/**
 * 持有联合检查离线数据用的 BoxStore。ObjectBox 的本地库加载失败时 store 保持为 null，
 * 应用照常运行，只有离线联合检查用不了。
 */
public class ObjectBox {
    private static BoxStore boxStore;

    public static void init(Context context) {
        if (boxStore != null) {
            return;
        }
        try {
            boxStore = MyObjectBox.builder().androidContext(context.getApplicationContext()).build();
        } catch (Throwable e) {
            Log.e("ObjectBox", "ObjectBox unavailable: " + e);
            boxStore = null;
        }
    }

    public static BoxStore get() {
        return boxStore;
    }
}
