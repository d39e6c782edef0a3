/*
 * onMeasure and onLayout run the same wrapping walk. Children are placed in order, mSpace pixels
 * apart both in a row and between rows. A child that would cross the right padding edge starts a
 * new row unless it is the first on its row. Measuring sums the rows to get the view's size;
 * layout repeats the walk with the final width to place each child. Click wiring happens in
 * addView, so setChildViewIsClick must be called before children are added to take effect on them.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new row when the next child does not fit.
 * Children report their index to the AutoViewClickListener when clicks are enabled.
 */
public class AutoNewLineLayout extends ViewGroup {
    private int mSpace;
    private boolean mChildClick = true;
    private AutoViewClickListener mListener;

    public AutoNewLineLayout(Context context) {
        this(context, null);
    }

    public AutoNewLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoNewLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8dp converted to pixels; at density 2 that is 16 pixels.
        mSpace = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public interface AutoViewClickListener {
        void itemClickListener(int position);
    }

    public void setItemClickListener(AutoViewClickListener listener) {
        this.mListener = listener;
    }

    /** false leaves the children without click listeners, so taps reach the row under them. */
    public void setChildViewIsClick(boolean isClick) {
        this.mChildClick = isClick;
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        super.addView(child, index, params);
        if (mChildClick) {
            // The index is looked up at click time, so removing or reordering earlier children
            // changes the position a child reports. GONE children still count in that index.
            child.setOnClickListener(v -> {
                if (mListener != null) mListener.itemClickListener(indexOfChild(v));
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an unspecified width, maxWidth is meaningless, so no wrapping happens and all
        // children stay on one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, rowHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            // Example: maxWidth 300, mSpace 16, children 120 wide. The first leaves x at 136. The
            // second fits (136+120=256) and leaves x at 272. The third would reach 392, so it
            // starts row two. A first child wider than the row stays on its row, so no empty row
            // is made.
            if (x > 0 && !unbounded && x + cw > maxWidth) {
                x = 0;
                y += rowHeight + mSpace;
                rowHeight = 0;
            }
            x += cw + mSpace;
            // Subtracting mSpace drops the gap added after a row's last child, so the width ends
            // at that child's right edge.
            usedWidth = Math.max(usedWidth, x - mSpace);
            rowHeight = Math.max(rowHeight, ch);
        }
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Coordinates are relative to this view, so the right limit is its width minus right
        // padding, matching the limit used when measuring.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            // The same wrap test as in onMeasure, shifted by the left padding, so rows break at
            // the same children as were measured.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + mSpace;
                rowHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + mSpace;
            rowHeight = Math.max(rowHeight, ch);
        }
    }
}
