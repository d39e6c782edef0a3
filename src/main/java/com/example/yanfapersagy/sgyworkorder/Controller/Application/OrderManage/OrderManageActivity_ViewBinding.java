/*
 * Attaches the six views OrderManageActivity uses by resource id and detaches them again: the nav
 * bar, list, swipe layout, project row, title and arrow. The one-argument constructor searches the
 * window's decor view, and each lookup is required, so a missing view or one of another type fails
 * when binding.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.OrderManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class OrderManageActivity_ViewBinding implements Unbinder {
    private OrderManageActivity target;

    public OrderManageActivity_ViewBinding(
            OrderManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderManageActivity_ViewBinding(
            OrderManageActivity target, View source) {
        this.target = target;

        // The swipe layout field reads id swipeRefreshLayout although the field is named
        // mSwipeRefreshLayout; the other ids match their field names.
        target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRlProject = Utils.findRequiredViewAsType(source, R.id.mRlProject, "field 'mRlProject'", RelativeLayout.class);
        target.mTvProject = Utils.findRequiredViewAsType(source, R.id.mTvProject, "field 'mTvProject'", TextView.class);
        target.mIvProject = Utils.findRequiredViewAsType(source, R.id.mIvProject, "field 'mIvProject'", ImageView.class);
    }

    @Override
    public void unbind() {
        // unbind may run only once: it clears target first, so a second call throws
        // IllegalStateException, and it then nulls all six fields.
        OrderManageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.myNav = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mRlProject = null;
        target.mTvProject = null;
        target.mIvProject = null;
    }
}
