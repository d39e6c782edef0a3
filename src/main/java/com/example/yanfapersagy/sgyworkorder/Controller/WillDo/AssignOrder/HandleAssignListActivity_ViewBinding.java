/*
 * Fills HandleAssignListActivity's myNav, mSwipeRefreshLayout, mRecyclerView and contentRl from
 * their layout ids, attaches no click listeners, and clears the fields in unbind(). Each lookup
 * throws if its id is missing or has another class, so the activity can use these fields without
 * null checks between binding and unbind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.AssignOrder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class HandleAssignListActivity_ViewBinding implements Unbinder {
  private HandleAssignListActivity target;

  public HandleAssignListActivity_ViewBinding(HandleAssignListActivity target) {
    // The one-argument form searches the decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public HandleAssignListActivity_ViewBinding(HandleAssignListActivity target, View source) {
    this.target = target;

    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HandleAssignListActivity target = this.target;
    // Guards against a second unbind: target is nulled just below, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.contentRl = null;
  }
}
