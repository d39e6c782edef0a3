// Stand-in for com.chanven.lib.cptr (CommonPullToRefresh, not served): the default load-more footer, a text line with a spinner built in code.
package com.chanven.lib.cptr.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DefaultLoadMoreViewFooter implements ILoadMoreViewFactory {

    @Override
    public ILoadMoreView madeLoadMoreView() {
        return new DefaultLoadMoreView();
    }

    private static class DefaultLoadMoreView implements ILoadMoreView {
        private View footer;
        private TextView text;
        private ProgressBar bar;
        private View.OnClickListener onClickLoadMore;

        @Override
        public void init(FootViewAdder footViewHolder, View.OnClickListener onClickLoadMoreListener) {
            // A zero layout id asks the adder for an empty footer that is filled here.
            footer = footViewHolder.addFootView(0);
            onClickLoadMore = onClickLoadMoreListener;
            if (footer instanceof ViewGroup && ((ViewGroup) footer).getChildCount() == 0) {
                Context c = footer.getContext();
                LinearLayout row = new LinearLayout(c);
                row.setGravity(Gravity.CENTER);
                int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
                row.setPadding(pad, pad, pad, pad);
                bar = new ProgressBar(c);
                row.addView(bar, new LinearLayout.LayoutParams(pad * 2, pad * 2));
                text = new TextView(c);
                text.setPadding(pad, 0, 0, 0);
                row.addView(text);
                ((ViewGroup) footer).addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            showNormal();
        }

        private void show(String s, boolean loading, boolean clickable) {
            if (text != null) {
                text.setText(s);
            }
            if (bar != null) {
                bar.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
            footer.setOnClickListener(clickable ? onClickLoadMore : null);
        }

        @Override
        public void showNormal() {
            show("点击加载更多", false, true);
        }

        @Override
        public void showLoading() {
            show("正在加载中...", true, false);
        }

        @Override
        public void showFail(Exception e) {
            show("加载失败，点击重新", false, true);
        }

        @Override
        public void showNomore() {
            show("已经加载完毕", false, false);
        }

        @Override
        public void setFooterVisibility(boolean isVisible) {
            footer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }
}
