/*
 * Connects a SwipeRefreshLayout and the first RecyclerView found inside it to a refresh listener
 * and a paged load-more listener. The constructor finds the list and installs the refresh and
 * scroll hooks. Callers then set the listeners and call setLoadMoreEnable(true) once the list's
 * adapter is set, because the footer can only be attached then. A load runs startLoadMore, then
 * the listener's loadMore, then the caller's loadMoreComplete. A refresh runs refresh, then the
 * caller's refreshComplete. mIsLoadingMore and mHasMore block repeat loads between those calls.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chanven.lib.cptr.loadmore.DefaultLoadMoreViewFooter;
import com.chanven.lib.cptr.loadmore.ILoadMoreViewFactory;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

/**
 * Pull-to-refresh on a SwipeRefreshLayout plus load-more on the RecyclerView inside it. The
 * load-more footer goes under the list when the list's adapter is a RecyclerAdapterWithHF; it
 * starts loading when the last row shows or the footer is tapped.
 */
public class SwipeRefreshHelper {
    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private OnSwipeRefreshListener mOnSwipeRefreshListener;
    private com.chanven.lib.cptr.loadmore.OnLoadMoreListener mOnLoadMoreListener;
    /**
     * The footer factory used by ensureFooter. setFooterView replaces it, but a footer that is
     * already built is kept.
     */
    private ILoadMoreViewFactory mLoadMoreViewFactory = new DefaultLoadMoreViewFooter();
    private ILoadMoreViewFactory.ILoadMoreView mLoadMoreView;
    private RecyclerAdapterWithHF mFooterAdapter;
    private View mFooterView;
    private boolean mLoadMoreEnable;
    /**
     * Starts true. setLoadMoreEnable(true) sets it back to true, and loadMoreComplete(false)
     * clears it, which stops further loads.
     */
    private boolean mHasMore = true;
    /**
     * Set in startLoadMore and cleared only in loadMoreComplete. Until the caller reports
     * completion, no second load can start.
     */
    private boolean mIsLoadingMore;

    /** 下拉刷新 */
    public interface OnSwipeRefreshListener {
        /**
         * The helper only ever calls refresh. By default it forwards to onfresh, so an implementer
         * may override either method.
         */
        default void refresh() {
            onfresh();
        }

        default void onfresh() {
        }
    }

    /** 可写成 lambda 的下拉刷新 */
    public interface OnRefreshListener extends OnSwipeRefreshListener {
        /**
         * Redeclaring refresh as abstract leaves exactly one abstract method, which is what lets a
         * lambda implement this interface.
         */
        @Override
        void refresh();
    }

    /** 加载更多 */
    public interface OnLoadMoreListener extends com.chanven.lib.cptr.loadmore.OnLoadMoreListener {
        /**
         * The single abstract method, so this interface can be written as a lambda.
         */
        void onLoadMore();

        /**
         * Bridges the library's loadMore callback to onLoadMore.
         */
        @Override
        default void loadMore() {
            onLoadMore();
        }
    }

    public SwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        mSwipeRefreshLayout = swipeRefreshLayout;
        mRecyclerView = findRecyclerView(swipeRefreshLayout);
        // With no refresh listener, the spinner the user pulled down is stopped at once. Otherwise
        // it keeps spinning until refreshComplete.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (mOnSwipeRefreshListener != null) {
                mOnSwipeRefreshListener.refresh();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        // If the layout holds no RecyclerView, scrolling never triggers load-more; only a footer
        // tap could.
        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Only positive dy (the content moving up toward its end) counts. onScrolled
                    // calls with dy 0 after a layout pass therefore don't start a load.
                    if (dy > 0 && isLastItemVisible()) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    /**
     * Depth-first search in child order that includes the view itself, so the first RecyclerView
     * met is the one used.
     */
    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean isLastItemVisible() {
        RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        if (!(lm instanceof LinearLayoutManager) || adapter == null) {
            return false;
        }
        // Example: with 20 items and last visible position 19, 19 >= 19 gives true. With an empty
        // adapter, -1 >= -1 also gives true. Managers that are not LinearLayoutManager or its
        // subclasses, such as staggered grids, never count as at the end.
        return ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= adapter.getItemCount() - 1;
    }

    public void setOnSwipeRefreshListener(OnSwipeRefreshListener listener) {
        mOnSwipeRefreshListener = listener;
    }

    /**
     * With both overloads present, a lambda argument resolves to this one, since
     * OnSwipeRefreshListener has no abstract method.
     */
    public void setOnSwipeRefreshListener(OnRefreshListener listener) {
        mOnSwipeRefreshListener = listener;
    }

    /**
     * Takes the library interface, so this class's own OnLoadMoreListener, which extends it, fits
     * too.
     */
    public void setOnLoadMoreListener(com.chanven.lib.cptr.loadmore.OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * A null factory keeps the current one.
     */
    public void setFooterView(ILoadMoreViewFactory factory) {
        if (factory != null) {
            mLoadMoreViewFactory = factory;
        }
    }

    /**
     * Enabling resets mHasMore and tries to attach the footer. Disabling only hides the footer and
     * leaves mIsLoadingMore as it is.
     */
    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
        if (enable) {
            mHasMore = true;
            ensureFooter();
        }
        if (mLoadMoreView != null) {
            mLoadMoreView.setFooterVisibility(enable);
            if (enable) {
                mLoadMoreView.showNormal();
            }
        }
    }

    /** 把加载更多的 footer 加到列表下面（列表适配器为 RecyclerAdapterWithHF 时） */
    private void ensureFooter() {
        // Nothing is attached when there is no list or its adapter is not a RecyclerAdapterWithHF.
        // Calling this again after setting such an adapter attaches the footer.
        if (mRecyclerView == null || !(mRecyclerView.getAdapter() instanceof RecyclerAdapterWithHF)) {
            return;
        }
        RecyclerAdapterWithHF adapter = (RecyclerAdapterWithHF) mRecyclerView.getAdapter();
        // The same adapter with a footer view already built is skipped so the footer isn't added
        // twice. A new adapter gets a new footer.
        if (adapter == mFooterAdapter && mLoadMoreView != null) {
            return;
        }
        mFooterAdapter = adapter;
        mLoadMoreView = mLoadMoreViewFactory.madeLoadMoreView();
        // The first lambda builds the footer. Layout id 0 gives an empty FrameLayout, and an
        // inflated layout takes the list's layout params without being attached to it. The view is
        // added to the adapter here. The second lambda makes a footer tap retry startLoadMore.
        mLoadMoreView.init(layoutId -> {
            mFooterView = layoutId == 0 ? new FrameLayout(mRecyclerView.getContext())
                    : LayoutInflater.from(mRecyclerView.getContext()).inflate(layoutId, mRecyclerView, false);
            adapter.addFooter(mFooterView);
            return mFooterView;
        }, v -> startLoadMore());
    }

    private void startLoadMore() {
        // Load-more is refused while a pull refresh runs, so the two never overlap. It is also
        // refused when disabled, when the last page was reached, while a load is pending, or when
        // no listener is set.
        if (!mLoadMoreEnable || !mHasMore || mIsLoadingMore || mSwipeRefreshLayout.isRefreshing()
                || mOnLoadMoreListener == null) {
            return;
        }
        mIsLoadingMore = true;
        if (mLoadMoreView != null) {
            mLoadMoreView.showLoading();
        }
        mOnLoadMoreListener.loadMore();
    }

    public boolean isLoadingMore() {
        return mIsLoadingMore;
    }

    /** 加载更多结束；hasMore 为 false 表示没有下一页 */
    public void loadMoreComplete(boolean hasMore) {
        // Must be called after every loadMore, success or failure, since only here does
        // mIsLoadingMore return to false.
        mIsLoadingMore = false;
        mHasMore = hasMore;
        if (mLoadMoreView != null) {
            if (hasMore) {
                mLoadMoreView.showNormal();
            } else {
                mLoadMoreView.showNomore();
            }
        }
    }

    public void refreshComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /** 显示刷新圈并刷新 */
    public void autoRefresh() {
        // The spinner is shown even with no listener, and stays until refreshComplete is called.
        mSwipeRefreshLayout.setRefreshing(true);
        if (mOnSwipeRefreshListener != null) {
            mOnSwipeRefreshListener.refresh();
        }
    }
}
