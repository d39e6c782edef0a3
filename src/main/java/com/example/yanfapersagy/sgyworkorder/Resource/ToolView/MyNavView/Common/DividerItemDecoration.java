/*
 * getItemOffsets reserves mSize pixels after every item, the last one included: below it for
 * HORIZONTAL, right of it otherwise. onDraw fills that strip with the drawable across the parent's
 * padded width or height.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable of a given thickness between items. HORIZONTAL (0) puts a horizontal band
 * under each row of a vertical list, VERTICAL (1) a vertical band right of each item.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Names the band's direction, not the list's: HORIZONTAL is a horizontal band under each item,
     * for a vertical list. Any value other than 0 acts as VERTICAL.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private final int mOrientation;
    private final Drawable mDivider;
    private final int mSize;

    public DividerItemDecoration(Context context, int orientation, int drawableId, int size) {
        this.mOrientation = orientation;
        this.mDivider = ContextCompat.getDrawable(context, drawableId);
        // mSize is in pixels and is used both as the reserved gap and as the band's thickness.
        this.mSize = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == HORIZONTAL) outRect.set(0, 0, 0, mSize);
        else outRect.set(0, 0, mSize, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With no drawable, nothing is drawn but getItemOffsets still reserves the gap.
        if (mDivider == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == HORIZONTAL) {
                int top = child.getBottom() + lp.bottomMargin;
                // The band starts at the child's bottom margin edge and spans the parent between
                // its left and right padding, whatever the child's own width.
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSize);
            } else {
                int left = child.getRight() + lp.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(), left + mSize, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
