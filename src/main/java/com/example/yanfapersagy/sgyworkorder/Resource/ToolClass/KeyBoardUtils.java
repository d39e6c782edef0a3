/*
 * Estimates the soft keyboard's on-screen height for an activity's window. It subtracts the bottom
 * of the visible display frame from the root view height, then removes any navigation bar height.
 * Positive results are also saved to preferences.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;

public class KeyBoardUtils {
    private Activity mActivity;

    public KeyBoardUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * Any nonzero result counts as shown, a negative estimate included.
     */
    public boolean isSoftInputShown() {
        return getSupportSoftInputHeight() != 0;
    }


    /**
     * 获取软件盘的高度
     */
    public int getSupportSoftInputHeight() {
        Rect r = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = mActivity.getWindow().getDecorView().getRootView().getHeight();
        // Example: root view 1920 px, visible frame bottom 1200 px and a 120 px navigation bar on
        // API 20+ give 1920 - 1200 - 120 = 600 px.
        int softInputHeight = screenHeight - r.bottom;
        if (Build.VERSION.SDK_INT >= 20) {
            // the softInputHeight also contains the height of the soft buttons bar (if any)
            softInputHeight = softInputHeight - getSoftButtonsBarHeight();
        }
        if (softInputHeight < 0) {
            LogUtils.e("EmotionKeyboard--Warning: value of softInputHeight is below zero!");
        }
        if (softInputHeight > 0) {
            // Only positive heights overwrite the stored value, so a hidden keyboard leaves the
            // last measured height in place.
            SPUtils.put("keybork_hight", softInputHeight);
        }
        return softInputHeight;
    }

    /**
     * 底部虚拟按键栏的高度
     */
    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        // getMetrics reports the usable area and getRealMetrics the full display, so their
        // difference is the bar height; equal values mean there is no bar.
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }
}
