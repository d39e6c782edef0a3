/*
 * Draws one extra view, the pinned header, on top of the list's own rows. The list registers
 * itself as its own scroll listener. On every scroll and layout, refreshHeader finds the group of
 * the first visible row, slides the header up by as much as the next group's row has entered it,
 * and asks the listener to fill it for that group. A scroll listener set from outside is kept
 * separately and has every call forwarded to it.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that keeps the header of the group on top pinned at the top while its
 * rows scroll under it; the next group's header pushes it up. The pinned view comes from
 * OnHeaderUpdateListener.getPinnedHeader and is filled by updatePinnedHeader for the group shown.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    private View mHeaderView;
    private int mHeaderWidth, mHeaderHeight;
    private OnScrollListener mScrollListener;
    private OnHeaderUpdateListener mHeaderUpdateListener;

    public PinnedHeaderExpandableListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.expandableListViewStyle);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFadingEdgeLength(0);
        // super is used because the overridden setOnScrollListener only stores an outside
        // listener; this registration is what drives refreshHeader.
        super.setOnScrollListener(this);
    }

    public interface OnHeaderUpdateListener {
        /** The view to pin; it is measured and laid out by the list. */
        View getPinnedHeader();

        void updatePinnedHeader(View headerView, int firstVisibleGroupPos);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Stored, not registered: the list stays its own scroll listener and forwards to this one.
        mScrollListener = l;
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        mHeaderUpdateListener = listener;
        // Passing null removes the pinned header entirely.
        if (listener == null) {
            mHeaderView = null;
            mHeaderWidth = mHeaderHeight = 0;
            return;
        }
        mHeaderView = listener.getPinnedHeader();
        // When there are rows, the header is filled right away for the current first group instead
        // of waiting for the first scroll.
        if (getCount() > 0) {
            int firstVisibleGroupPos = headerGroup();
            if (firstVisibleGroupPos >= 0) listener.updatePinnedHeader(mHeaderView, firstVisibleGroupPos);
        }
        requestLayout();
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView == null) return;
        // The header is measured with the list's own specs, so it can take up to the list's full
        // width.
        measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
        mHeaderWidth = mHeaderView.getMeasuredWidth();
        mHeaderHeight = mHeaderView.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView == null) return;
        // The header is first placed at the top; refreshHeader then shifts it if the next group is
        // pushing it up.
        mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
        refreshHeader();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the rows so it covers them.
        super.dispatchDraw(canvas);
        if (mHeaderView != null && getCount() > 0 && headerGroup() >= 0) {
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    private int headerGroup() {
        // Negative when the first visible row belongs to no group; the header is then neither
        // drawn nor refreshed.
        return getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition()));
    }

    /** Moves the pinned header up as the next group's header arrives and refreshes its content. */
    protected void refreshHeader() {
        if (mHeaderView == null || mHeaderUpdateListener == null || getCount() == 0) return;
        int firstVisiblePos = getFirstVisiblePosition();
        int firstVisibleGroupPos = getPackedPositionGroup(getExpandableListPosition(firstVisiblePos));
        if (firstVisibleGroupPos < 0) return;
        int nextGroupPos = getPackedPositionGroup(getExpandableListPosition(firstVisiblePos + 1));
        View next = getChildAt(1);
        // The next position belongs to the following group only when it is that group's header
        // row, and getChildAt(1) is that row because child 0 is the first visible position.
        if (nextGroupPos == firstVisibleGroupPos + 1 && next != null && next.getTop() <= mHeaderHeight) {
            int delta = mHeaderHeight - next.getTop();
            // Example: a header 60 px tall and an incoming row whose top is at 40 give a delta of
            // 20, so the header spans −20 to 40 and its bottom meets that row.
            mHeaderView.layout(0, -delta, mHeaderWidth, mHeaderHeight - delta);
        } else {
            mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
        }
        mHeaderUpdateListener.updatePinnedHeader(mHeaderView, firstVisibleGroupPos);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) mScrollListener.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Skipped for an empty list; the outside listener is called only after the header has been
        // placed.
        if (totalItemCount > 0) refreshHeader();
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
