/*
 * Base for popups whose content comes from the subclass's getLayoutId. getLayoutId is called from
 * this constructor, before the subclass's own fields are initialized, so it must not depend on
 * them.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup that can be shown anywhere: it inflates the subclass's layout into mPopupLayout, wraps
 * its content, has a transparent background and closes on a touch outside.
 */
public abstract class BaseFreeLocationPopupWindow extends PopupWindow {
    protected View mPopupLayout;

    public BaseFreeLocationPopupWindow(Context context) {
        super(context);
        mPopupLayout = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        setContentView(mPopupLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with a non-null background lets an outside touch or the back key
        // dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        // A fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    protected abstract int getLayoutId();
}
