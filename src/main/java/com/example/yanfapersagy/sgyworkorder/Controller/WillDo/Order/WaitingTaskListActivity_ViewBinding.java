/*
 * Connects WaitingTaskListActivity's five view fields to views found under a source view, and sets
 * them back to null on unbind, which can run only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class WaitingTaskListActivity_ViewBinding implements Unbinder {
  private WaitingTaskListActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public WaitingTaskListActivity_ViewBinding(WaitingTaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view has the wrong type, so the layout must
   * contain all five views.
   */
  public WaitingTaskListActivity_ViewBinding(WaitingTaskListActivity target, View source) {
    this.target = target;

    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", RelativeLayout.class);
    target.mllRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mllRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind throw.
    WaitingTaskListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.contentRl = null;
    target.mllRoot = null;
  }
}
