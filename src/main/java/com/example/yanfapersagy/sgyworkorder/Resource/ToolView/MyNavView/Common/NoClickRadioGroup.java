/*
 * Turns a RadioGroup read-only on demand. While the intercept flag is set, the group claims every
 * touch before its buttons see it and then consumes the touch itself, so the checked button stays
 * as code last set it.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RadioGroup;

/**
 * A RadioGroup whose buttons can be made read-only: with setIntercept(true) the group takes every
 * touch, so the checked button cannot be changed by the user.
 */
public class NoClickRadioGroup extends RadioGroup {
    /**
     * False by default, so the group acts as a plain RadioGroup until setIntercept(true) is
     * called.
     */
    private boolean intercept;

    public NoClickRadioGroup(Context context) {
        super(context);
    }

    public NoClickRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return intercept || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return intercept || super.onTouchEvent(event);
    }
}
