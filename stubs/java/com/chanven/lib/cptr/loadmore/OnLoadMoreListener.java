// Stand-in for com.chanven.lib.cptr (CommonPullToRefresh, not served): asked to load the next page.
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {
    void loadMore();
}
