/*
 * A ViewPager with one switch, scrollble, that gates both touch methods. When the switch is off
 * neither method reaches ViewPager, so no swipe starts, while setCurrentItem still changes pages.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping between pages can be switched off with setScrollble(false); pages can
 * still be changed from code.
 */
public class MyViewPager extends ViewPager {
    private boolean scrollble = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With swiping off, super is never called, so the pager never takes over a gesture and its
        // children receive every touch.
        return scrollble && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also means the pager never consumes a touch that reaches it, which
        // leaves the touch to the views above it.
        return scrollble && super.onTouchEvent(ev);
    }
}
