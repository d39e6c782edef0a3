/*
 * Draws flat dividers in two steps: getItemOffsets reserves a gap after each item, and onDraw
 * paints a rectangle of mSize into that gap with the shared paint. The mode set at construction
 * decides whether the gap sits below or to the right. Size and colour may be changed later but
 * take effect on the next layout and draw.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A plain colour line between RecyclerView items. Mode 1 (VERTICAL) draws a line under each row
 * of a vertical list; mode 0 (HORIZONTAL) draws one right of each item of a horizontal list.
 */
public class DividerLine extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private final int mMode;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mSize = 1;

    public DividerLine(int mode) {
        this.mMode = mode;
        mPaint.setStyle(Paint.Style.FILL);
    }

    /** Thickness in px; 0 draws nothing. */
    public void setSize(float size) {
        this.mSize = size;
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Rounding up makes a fractional thickness reserve a full pixel, so 0.5 reserves 1. Every
        // item, including the last, gets the gap.
        int size = (int) Math.ceil(mSize);
        if (mMode == VERTICAL) outRect.set(0, 0, 0, size);
        else outRect.set(0, 0, size, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mSize <= 0) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mMode == VERTICAL) {
                // Adding the bottom margin and translationY keeps the line attached to the item
                // while it is offset or animating. The line spans the parent's width inside its
                // padding.
                float top = child.getBottom() + lp.bottomMargin + child.getTranslationY();
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSize, mPaint);
            } else {
                // The horizontal case follows the same rule: the line starts after the right
                // margin, moves with translationX and spans the padded height.
                float left = child.getRight() + lp.rightMargin + child.getTranslationX();
                c.drawRect(left, parent.getPaddingTop(), left + mSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
