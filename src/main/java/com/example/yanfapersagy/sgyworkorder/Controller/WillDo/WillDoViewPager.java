/*
 * Makes a ViewPager take its height from its pages when the parent does not fix that height, by
 * measuring the attached pages first.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager inside a to-do list row: it takes the height of its tallest page, so the row wraps
 * the page content.
 */
public class WillDoViewPager extends ViewPager {

    public WillDoViewPager(Context context) {
        super(context);
    }

    public WillDoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A fixed height, such as match_parent or an exact size, is passed through untouched.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each child is measured with unlimited height to get its natural size. Only pages
                // currently attached as children count.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // For example, pages of 120 and 200 px give an exact 200, and with no children the
            // height is 0. The result is not capped by an AT_MOST limit.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
