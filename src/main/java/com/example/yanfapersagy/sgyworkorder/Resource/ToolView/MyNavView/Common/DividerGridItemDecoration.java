/*
 * Reserves space right of and below each cell in getItemOffsets and paints the theme's listDivider
 * there in onDraw. The span count comes from a GridLayoutManager or StaggeredGridLayoutManager,
 * otherwise 1. The last-column and last-row tests treat every item as one span placed in adapter
 * order.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Grid lines between the cells of a grid RecyclerView, drawn with the theme's list divider. No
 * line follows the last column or the last row.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        // May be null when the theme has no listDivider. Then size gives 0 and onDraw draws
        // nothing.
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) return ((GridLayoutManager) lm).getSpanCount();
        if (lm instanceof StaggeredGridLayoutManager) return ((StaggeredGridLayoutManager) lm).getSpanCount();
        return 1;
    }

    /**
     * Width for vertical lines, height for horizontal ones. A drawable without an intrinsic size,
     * such as a plain color, gives 1 pixel.
     */
    private int size(boolean vertical) {
        if (mDivider == null) return 0;
        int s = vertical ? mDivider.getIntrinsicWidth() : mDivider.getIntrinsicHeight();
        return s > 0 ? s : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int span = getSpanCount(parent);
        // Views being removed have no adapter position and keep an empty offset.
        if (pos < 0) return;
        // Example with 3 spans: position 2 gives 3 % 3 == 0, so it is in the last column and gets
        // no right gap.
        boolean lastColumn = (pos + 1) % span == 0;
        // Example: 10 items, 3 spans, 10 % 3 = 1, so only position 9 is in the last row. With 9
        // items the remainder is 0, so positions 6 to 8 are.
        boolean lastRow = pos >= count - (count % span == 0 ? span : count % span);
        outRect.set(0, 0, lastColumn ? 0 : size(true), lastRow ? 0 : size(false));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int h = size(false), w = size(true);
            int left = child.getLeft() - lp.leftMargin;
            // The horizontal line extends by the vertical line's width, so the corner where two
            // lines cross is filled.
            int right = child.getRight() + lp.rightMargin + w;
            int top = child.getBottom() + lp.bottomMargin;
            mDivider.setBounds(left, top, right, top + h);
            mDivider.draw(c);
            int vLeft = child.getRight() + lp.rightMargin;
            mDivider.setBounds(vLeft, child.getTop() - lp.topMargin, vLeft + w, child.getBottom() + lp.bottomMargin);
            mDivider.draw(c);
        }
    }
}
