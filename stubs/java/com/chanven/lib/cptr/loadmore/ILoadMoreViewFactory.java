// Stand-in for com.chanven.lib.cptr (CommonPullToRefresh, not served): makes the load-more footer and its states.
package com.chanven.lib.cptr.loadmore;

import android.view.View;

public interface ILoadMoreViewFactory {

    ILoadMoreView madeLoadMoreView();

    /** The footer's states; init gets the adder that puts the footer under the list and the click that asks for more. */
    interface ILoadMoreView {
        void init(FootViewAdder footViewHolder, View.OnClickListener onClickLoadMoreListener);

        void showNormal();

        void showLoading();

        void showFail(Exception e);

        void showNomore();

        void setFooterVisibility(boolean isVisible);
    }

    /** Inflates a layout as the list's footer and returns the footer view. */
    interface FootViewAdder {
        View addFootView(int layoutId);
    }
}
