/*
 * onMeasure replaces the parent's height spec with AT_MOST mMaxHeight when the parent gives no
 * limit or a larger one, so the list wraps its items until that cap and scrolls beyond it. A
 * smaller limit from the parent is kept as it is. setMaxHeight asks for a new layout so a changed
 * cap takes effect.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that wraps its items but stops growing at its maximum height (android:maxHeight
 * in the layout, 240dp when not given) and scrolls from there.
 */
public class MaxHeightRecyclerView extends RecyclerView {
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        // Example: at density 3 the 240dp default is 720 pixels.
        mMaxHeight = a.getDimensionPixelSize(0, (int) (240 * context.getResources().getDisplayMetrics().density));
        a.recycle();
    }

    /**
     * maxHeight is in pixels, not dp.
     */
    public void setMaxHeight(int maxHeight) {
        this.mMaxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = MeasureSpec.getSize(heightSpec);
        // Example with a cap of 720: parent AT_MOST 1000 becomes AT_MOST 720, and parent
        // UNSPECIFIED becomes the same. Parent EXACTLY 500 stays as it is.
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED || size > mMaxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
