// Stand-in for com.timehop.stickyheadersrecyclerview (served only for the support library): reports taps on the headers the decoration drew.
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class StickyRecyclerHeadersTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnHeaderClickListener {
        void onHeaderClick(View header, int position, long headerId);
    }

    private final RecyclerView recyclerView;
    private final StickyRecyclerHeadersDecoration decoration;
    private final GestureDetector detector;
    private OnHeaderClickListener listener;

    public StickyRecyclerHeadersTouchListener(final RecyclerView recyclerView, final StickyRecyclerHeadersDecoration decoration) {
        this.recyclerView = recyclerView;
        this.decoration = decoration;
        detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int position = findHeader(e.getX(), e.getY());
                if (position < 0) {
                    return false;
                }
                View header = decoration.getHeaderView(recyclerView, position);
                header.playSoundEffect(android.view.SoundEffectConstants.CLICK);
                listener.onHeaderClick(header, position, ((StickyRecyclerHeadersAdapter<?>) recyclerView.getAdapter()).getHeaderId(position));
                return true;
            }
        });
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.listener = listener;
    }

    private int findHeader(float x, float y) {
        for (int i = 0; i < decoration.drawnHeaders.size(); i++) {
            Rect r = decoration.drawnHeaders.valueAt(i);
            if (r.contains((int) x, (int) y)) {
                return (int) decoration.drawnHeaders.keyAt(i);
            }
        }
        return -1;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (listener == null || !(rv.getAdapter() instanceof StickyRecyclerHeadersAdapter)) {
            return false;
        }
        return detector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        detector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
