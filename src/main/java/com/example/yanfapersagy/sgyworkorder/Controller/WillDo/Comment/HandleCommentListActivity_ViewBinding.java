/*
 * Wires HandleCommentListActivity's four view fields from the layout by id, with no click
 * bindings. The one-argument constructor uses the window's decor view as the root, so
 * setContentView must have run first. unbind nulls the fields and may run only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Comment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class HandleCommentListActivity_ViewBinding implements Unbinder {
  private HandleCommentListActivity target;

  public HandleCommentListActivity_ViewBinding(HandleCommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HandleCommentListActivity_ViewBinding(HandleCommentListActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type.
    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", RelativeLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HandleCommentListActivity target = this.target;
    // A second call fails here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.mRecyclerView = null;
    target.contentRl = null;
    target.mSwipeRefreshLayout = null;
  }
}
