/*
 * An ExpandableListView that ignores the parent's height limit. Every measure passes AT_MOST
 * mMaxHeight, so the list measures all its rows and takes their total height, up to that cap.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView for use inside another list: it measures to the full height of its rows,
 * up to android:maxHeight when the layout gives one.
 */
public class MaxHeightExpandableListView extends ExpandableListView {
    private int mMaxHeight;

    public MaxHeightExpandableListView(Context context) {
        this(context, null);
    }

    public MaxHeightExpandableListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.expandableListViewStyle);
    }

    public MaxHeightExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        // Without android:maxHeight, Integer.MAX_VALUE >> 2 is used, the largest size a
        // MeasureSpec can hold next to its two mode bits. AT_MOST with it means in effect no
        // limit.
        mMaxHeight = a.getDimensionPixelSize(0, Integer.MAX_VALUE >> 2);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replacing the height spec whatever the parent passed is what makes the list measure the
        // full height of its rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST));
    }
}
