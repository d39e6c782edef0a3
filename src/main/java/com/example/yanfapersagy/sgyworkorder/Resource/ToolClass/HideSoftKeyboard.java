/*
 * Hides the soft keyboard through the input method manager. It does nothing for a null activity,
 * when the keyboard is not shown, or when the manager service is missing.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard of an activity when KeyBoardUtils finds it shown.
 */
public class HideSoftKeyboard {
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null || !new KeyBoardUtils(activity).isSoftInputShown()) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // Falls back to the decor view, which shares the window's token, so hiding still works
        // when no view holds focus.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
