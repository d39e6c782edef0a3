/*
 * Adds a global layout listener to the activity's decor view. On each layout it compares whether
 * KeyBoardUtils reports a keyboard height above zero with the last state seen, and calls
 * keyBoardShow or keyBoardHide only when that state changes.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.app.Activity;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard showing and hiding, as KeyBoardUtils measures it on each layout.
 */
public class SoftKeyBoardUtil {
    public interface OnSoftKeyBoardListener {
        void keyBoardShow();

        void keyBoardHide();
    }

    public static void addOnSoftKeyBoardListener(Activity activity, OnSoftKeyBoardListener listener) {
        final KeyBoardUtils keyBoardUtils = new KeyBoardUtils(activity);
        // A one-element array lets the anonymous listener update the state. It starts false, so a
        // keyboard already open at registration is reported as shown on the first layout.
        final boolean[] shown = {false};
        // The listener is not removed here; it stays on the decor view's tree observer.
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean now = keyBoardUtils.getSupportSoftInputHeight() > 0;
                if (now != shown[0]) {
                    shown[0] = now;
                    if (listener != null) {
                        if (now) {
                            listener.keyBoardShow();
                        } else {
                            listener.keyBoardHide();
                        }
                    }
                }
            }
        });
    }
}
