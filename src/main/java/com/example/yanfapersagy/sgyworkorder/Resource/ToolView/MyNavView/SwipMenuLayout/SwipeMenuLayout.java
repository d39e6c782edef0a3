/*
 * A row layout that slides sideways to reveal menu items. onMeasure sizes the row from its first
 * child and adds up the menu children's widths into mMenuWidth. onLayout places the menu children
 * past the right edge. Touch handling scrolls the row content between 0 and mMenuWidth. On release
 * a Scroller animates the row fully open or closed, and computeScroll moves it each frame until
 * the animation ends.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.SwipMenuLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row that slides left to uncover a menu. The first child is the row content; the other
 * children (e.g. a delete button) sit to its right and show when the row is swiped left.
 */
public class SwipeMenuLayout extends ViewGroup {
    private final Scroller mScroller;
    /**
     * The platform's minimum finger travel before a move counts as a drag.
     */
    private final int mTouchSlop;
    private boolean mSwipeEnable = true;
    private int mMenuWidth;
    /**
     * Down position and last X of the current gesture. mLastX advances on every move so each move
     * scrolls by its own delta.
     */
    private float mDownX, mLastX, mDownY;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** false closes the menu and stops the row from sliding. */
    public void setSwipeEnable(boolean swipeEnable) {
        this.mSwipeEnable = swipeEnable;
        if (!swipeEnable) {
            // Stopping the animation first keeps computeScroll from moving the row again after it
            // snaps shut.
            mScroller.forceFinished(true);
            scrollTo(0, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        // Reset on every pass so menu widths are not added twice.
        mMenuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // The first child sets the row's size. If it is GONE, the row measures 0 × 0 and the
            // menu children are given a height of 0.
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                // Menu items get their natural width and exactly the content's height, so they
                // line up with the row.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                mMenuWidth += child.getMeasuredWidth();
            }
        }
        // resolveSize keeps these sizes within the parent's limits, e.g. an EXACTLY spec wins over
        // the content size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // The content takes the whole row width, so the menu begins at the right edge and is
            // only seen once the row scrolls left.
            int w = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(left, 0, left + w, child.getMeasuredHeight());
            left += w;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable) return super.onInterceptTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                // Only a drag longer than the slop and more horizontal than vertical is taken.
                // Vertical drags stay with the list.
                if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    // Once the row owns the drag, the parent list can no longer take it over for
                    // vertical scrolling.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the open row's content closes the menu instead of clicking the row.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothTo(0);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable) return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                // Consuming the down event keeps the following moves coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the scroll, e.g. lastX 200, x 180 and scroll 30
                // give 50.
                int x = (int) (getScrollX() + mLastX - ev.getX());
                // Clamped so the row never opens past its menu or scrolls right of closed.
                scrollTo(Math.max(0, Math.min(mMenuWidth, x)), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // More than half open snaps fully open, otherwise closed. For example, with a 120
                // px menu, 70 opens it and 50 closes it.
                smoothTo(getScrollX() > mMenuWidth / 2 ? mMenuWidth : 0);
                // Hands interception back to the parent for the next gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothTo(int x) {
        // Animates over 200 ms from the current scroll to x; invalidate starts the frames that
        // call computeScroll.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Called during each draw; moving the row and invalidating again keeps the animation
            // going until the Scroller finishes.
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }
}
