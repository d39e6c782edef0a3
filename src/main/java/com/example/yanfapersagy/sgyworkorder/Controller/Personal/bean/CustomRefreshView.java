/*
 * Builds a SwipeRefreshLayout that holds a RecyclerView in code, with no layout file, and drives
 * both from two flags. mLoading blocks repeated load-more calls, and mHasMore stops them until the
 * next pull refresh. Callers set the listener and the adapter, then call complete() or onNoMore()
 * after each onRefresh or onLoadMore callback to clear the flag and hide the spinner.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A vertical list with pull-to-refresh and load-more: scrolling to the last row asks the listener
 * for more, once, until complete() is called; after onNoMore() it asks no more.
 */
public class CustomRefreshView extends FrameLayout {
    private final SwipeRefreshLayout mRefreshLayout;
    private final RecyclerView mRecyclerView;
    private OnLoadListener mListener;
    /**
     * Set to true at the moment onLoadMore is called, and cleared only by complete() or
     * onNoMore().
     */
    private boolean mLoading;
    private boolean mHasMore = true;

    public CustomRefreshView(Context context) {
        this(context, null);
    }

    public CustomRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        // Must stay a LinearLayoutManager, because onScrolled casts the layout manager to that
        // type and any other kind would throw there.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRefreshLayout.setOnRefreshListener(() -> {
            // A pull refresh re-arms load-more after onNoMore(); mLoading is left alone, so a load
            // that is still running keeps blocking new ones.
            mHasMore = true;
            if (mListener != null) mListener.onRefresh();
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy <= 0 || mLoading || !mHasMore || mListener == null) return;
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                // Example: with 20 items, a downward scroll that brings position 19 into view sets
                // mLoading and fires onLoadMore once; later scrolls return early until the flag is
                // cleared.
                if (adapter != null && lm.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    mLoading = true;
                    mListener.onLoadMore();
                }
            }
        });
    }

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.mListener = listener;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setRefreshEnable(boolean enable) {
        mRefreshLayout.setEnabled(enable);
    }

    /** Ends the running refresh or load, so the next scroll to the end can load again. */
    public void complete() {
        mLoading = false;
        mRefreshLayout.setRefreshing(false);
    }

    /** There is nothing more to load. */
    public void onNoMore() {
        mHasMore = false;
        mLoading = false;
        mRefreshLayout.setRefreshing(false);
    }
}
