/*
 * Binds NodeMineActivity's navigation view, pull-to-refresh layout and list from its window, with
 * no click handling, and releases them on unbind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class NodeMineActivity_ViewBinding implements Unbinder {
  private NodeMineActivity target;

  public NodeMineActivity_ViewBinding(NodeMineActivity target) {
    // Passes the whole window to the root-taking constructor, so the ids may sit anywhere in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public NodeMineActivity_ViewBinding(NodeMineActivity target, View source) {
    this.target = target;

    // Lookups run in this order, and the first missing or mistyped view throws and leaves the
    // later fields unset.
    target.mMyNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'mMyNavView'", MyNavView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NodeMineActivity target = this.target;
    // Once cleared, target stays null, so this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyNavView = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
