/*
 * Wraps both touch entry points of ViewPager so that an IllegalArgumentException raised while
 * handling a touch is logged and that event is treated as unhandled.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager for zoomable pictures: a pinch inside a page can make ViewPager throw
 * "pointerIndex out of range"; that touch is dropped instead of crashing.
 */
public class NoCrashViewPager extends ViewPager {

    public NoCrashViewPager(Context context) {
        super(context);
    }

    public NoCrashViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Log.e("NoCrashViewPager", "onInterceptTouchEvent", e);
            // False means the pager does not take over the gesture, so the event keeps going to
            // the page beneath it.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Log.e("NoCrashViewPager", "onTouchEvent", e);
            // Reporting the event as unconsumed drops it rather than letting the exception end the
            // app.
            return false;
        }
    }
}
