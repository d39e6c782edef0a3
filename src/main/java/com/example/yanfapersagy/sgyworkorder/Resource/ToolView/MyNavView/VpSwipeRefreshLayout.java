/*
 * Decides for each gesture who gets a drag. On ACTION_DOWN it records the start point. On a move,
 * the first drag past the touch slop that is wider than it is tall goes to the child for the rest
 * of the gesture. Otherwise SwipeRefreshLayout's own interception decides.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout around a ViewPager: a sideways drag is left to the pager and only a
 * downward drag starts the refresh.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private float mStartX, mStartY;
    private boolean mDraggingPager;
    private final int mTouchSlop;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mDraggingPager = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDraggingPager) return false;
                float dx = Math.abs(ev.getX() - mStartX), dy = Math.abs(ev.getY() - mStartY);
                // With a slop of 16 px, dx 20 and dy 5 hand the gesture to the pager, while dx 20
                // and dy 30 stay with the refresh.
                if (dx > mTouchSlop && dx > dy) {
                    mDraggingPager = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Also cleared when a gesture ends, so a cancelled gesture never blocks the next
                // one.
                mDraggingPager = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
