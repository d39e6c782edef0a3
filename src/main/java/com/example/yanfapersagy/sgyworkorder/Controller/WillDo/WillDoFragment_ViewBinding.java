/*
 * Connects a WillDoFragment to its layout. The constructor fills four view fields by id and routes
 * clicks on tv_notice and iv_delete to onViewClicked, and unbind undoes both so the fragment no
 * longer holds those views.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class WillDoFragment_ViewBinding implements Unbinder {
  private WillDoFragment target;

  private View tvNoticeView;

  private View ivDeleteView;

  public WillDoFragment_ViewBinding(final WillDoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.my_Nav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'my_Nav'", MyNavView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rl_notice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rl_notice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_notice, "method 'onViewClicked'");
    tvNoticeView = view;
    // Both views share onViewClicked and pass themselves as its argument, while the debouncing
    // listener filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WillDoFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_Nav = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.rl_notice = null;

    // The listeners are removed through the kept view references, since the fragment's fields do
    // not hold these two views.
    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
