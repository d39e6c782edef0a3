/*
 * Detects the soft keyboard opening, resizing and closing for one activity by watching how the
 * bottom of the window's visible display frame moves, and reports the current keyboard height to a
 * single listener. The constructor switches the window to adjust-resize, which lets the visible
 * frame shrink with the keyboard, and locks the activity to portrait. onCreate registers the
 * global layout listener on the content view and onDestroy removes that same listener. Between the
 * two calls, each layout pass compares the new bottom with the last one and adjusts the running
 * keyboard height.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LoginViewUtils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public class KeyboardHelper {
    /**
     * -1 means no baseline bottom has been recorded yet.
     */
    private int windowBottom = -1;
    /**
     * Running sum of bottom-edge changes; it is clamped to zero rather than left negative.
     */
    private int keyboardHeight = 0;

    private boolean isFirst = true;

    private Activity activity;

    private OnKeyboardStatusChangeListener onKeyboardStatusChangeListener;

    public interface OnKeyboardStatusChangeListener {
        void onKeyboardPop(int keyboardHeight);

        void onKeyboardClose(int keyboardHeight);
    }

    public KeyboardHelper(Activity activity) {
        this.activity = activity;
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void onCreate() {
        View contentView = activity.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public void onDestroy() {
        View contentView = activity.findViewById(android.R.id.content);
        removeOnGlobalLayoutListener(contentView, onGlobalLayoutListener);
    }

    private void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // removeOnGlobalLayoutListener exists only from API 16, so older versions use the
        // deprecated removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT < 16) {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        } else {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The first layout pass after registration is skipped without recording a baseline.
            if (isFirst) {
                isFirst = false;
                return;
            }
            //当键盘弹出隐藏的时候会 调用此方法。
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            Log.e("KeyboardHelper", "onGlobalLayout: " + rect + ", " + windowBottom);
            int tempBottom = rect.bottom;
            // The first measured bottom, or an unchanged one, only sets the baseline and raises no
            // callback.
            if (windowBottom == -1 || windowBottom == tempBottom) {
                windowBottom = tempBottom;
            } else {
                // A smaller bottom means the keyboard took more room, e.g. baseline 1920 and new
                // bottom 1200 add 720 and report onKeyboardPop(720).
                if (tempBottom < windowBottom) {
                    keyboardHeight += windowBottom - tempBottom;
                    if (onKeyboardStatusChangeListener != null) {
                        onKeyboardStatusChangeListener.onKeyboardPop(keyboardHeight);
                    }
                } else {
                    int lastHeight = keyboardHeight;
                    // A larger bottom lowers the height: from 720, a move from 1200 to 1300 leaves
                    // 620 and reports pop(620); a move to 1920 leaves 0, which is clamped and
                    // reported as onKeyboardClose with the previous 720.
                    keyboardHeight -= tempBottom - windowBottom;
                    if (keyboardHeight > 0) {
                        // The keyboard is still open but got shorter.
                        if (onKeyboardStatusChangeListener != null) {
                            onKeyboardStatusChangeListener.onKeyboardPop(keyboardHeight);
                        }
                    } else {
                        keyboardHeight = 0;
                        if (onKeyboardStatusChangeListener != null) {
                            onKeyboardStatusChangeListener.onKeyboardClose(lastHeight);
                        }
                    }

                }
                // The new bottom becomes the baseline for the next comparison.
                windowBottom = tempBottom;
            }
        }
    };

    public void setOnKeyboardStatusChangeListener(OnKeyboardStatusChangeListener listener) {
        onKeyboardStatusChangeListener = listener;
    }
}
