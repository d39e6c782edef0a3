/*
 * Supplies the load-more footer for a pull-to-refresh list: madeLoadMoreView hands the library a
 * helper that inflates a footer layout and switches its label, spinner and click handler for each
 * state. The library must call init before any show method, because init binds the views the other
 * methods use.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.DefaultLoadMoreViewFooter;
import com.chanven.lib.cptr.loadmore.ILoadMoreViewFactory;
import com.example.yanfapersagy.sgyworkorder.R;

public class CommonRefreshFooterView extends DefaultLoadMoreViewFooter {

    @Override
    public ILoadMoreView madeLoadMoreView() {
        return new LoadMoreHelper();
    }

    /**
     * The normal and fail states keep the library's load-more listener, so tapping the footer
     * retries. Loading and no-more clear it, so taps do nothing while a request runs or after the
     * last page.
     */
    private class LoadMoreHelper implements ILoadMoreView {
        protected View footerView;
        protected TextView footerTv;
        protected ProgressBar footerBar;
        protected View.OnClickListener onClickRefreshListener;

        @Override
        public void init(ILoadMoreViewFactory.FootViewAdder footViewHolder, View.OnClickListener onClickLoadMoreListener) {
            footerView = footViewHolder.addFootView(R.layout.recyclerview_item_footer);
            footerTv = footerView.findViewById(R.id.centerTitle);
            footerBar = footerView.findViewById(R.id.pb_Icon);
            // The sop_Icon view is hidden here, and no other method shows it again.
            footerView.findViewById(R.id.sop_Icon).setVisibility(View.GONE);
            this.onClickRefreshListener = onClickLoadMoreListener;
            showNormal();
        }

        @Override
        public void showNormal() {
            footerTv.setText("加载更多");
            footerBar.setVisibility(View.GONE);
            footerView.setOnClickListener(onClickRefreshListener);
        }

        @Override
        public void showLoading() {
            footerTv.setText("加载更多");
            footerBar.setVisibility(View.VISIBLE);
            footerView.setOnClickListener(null);
        }

        @Override
        public void showFail(Exception e) {
            footerTv.setText("加载失败，点击重新");
            footerBar.setVisibility(View.GONE);
            footerView.setOnClickListener(onClickRefreshListener);
        }

        @Override
        public void showNomore() {
            footerTv.setText("没有更多了");
            footerBar.setVisibility(View.GONE);
            footerView.setOnClickListener(null);
        }

        @Override
        public void setFooterVisibility(boolean hasMore) {
            // GONE also removes the footer's space from the list.
            footerView.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        }
    }
}
