/*
 * Measures every page the pager holds with unlimited height and takes the tallest. It then forces
 * the pager to exactly that height, bounded by mMaxHeight and by any limit from the parent. Only
 * pages currently attached as children count, so the height can change as the user pages. With no
 * pages the height is 0.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that takes the height of its tallest page but stops growing at its maximum height
 * (android:maxHeight in the layout; none when not given).
 */
public class MaxHeightViewPager extends ViewPager {
    private int mMaxHeight;

    public MaxHeightViewPager(Context context) {
        this(context, null);
    }

    public MaxHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        // Without android:maxHeight, Integer.MAX_VALUE >> 2, the largest size a MeasureSpec holds,
        // so in effect no cap.
        mMaxHeight = a.getDimensionPixelSize(0, Integer.MAX_VALUE >> 2);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each page gets the pager's own width spec and an UNSPECIFIED height, so it reports
            // its natural height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        int limit = mMaxHeight;
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            limit = Math.min(limit, MeasureSpec.getSize(heightMeasureSpec));
        }
        // Example: pages 300 and 500 tall, mMaxHeight 400, parent AT_MOST 600. The limit is
        // min(400, 600) = 400, so the pager is EXACTLY 400.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.min(height, limit), MeasureSpec.EXACTLY));
    }
}
