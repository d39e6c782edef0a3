/*
 * Wires three views of the order-list fragment from its layout into the fragment's fields, and
 * nulls those fields again on unbind, so the fragment holds no view references after unbind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.example.yanfapersagy.sgyworkorder.R;

public class HandleOrderListFragment_ViewBinding implements Unbinder {
  private HandleOrderListFragment target;

  public HandleOrderListFragment_ViewBinding(HandleOrderListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view is of another type; the quoted field name
    // goes into that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HandleOrderListFragment target = this.target;
    // A second unbind fails here, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.contentRl = null;
  }
}
