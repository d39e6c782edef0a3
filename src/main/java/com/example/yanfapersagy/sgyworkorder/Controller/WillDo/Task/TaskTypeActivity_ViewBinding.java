/*
 * Fills TaskTypeActivity's list, navigation view and refresh layout from its window and clears
 * them on unbind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class TaskTypeActivity_ViewBinding implements Unbinder {
  private TaskTypeActivity target;

  public TaskTypeActivity_ViewBinding(TaskTypeActivity target) {
    // The decor view is the search root, so setContentView must run first or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public TaskTypeActivity_ViewBinding(TaskTypeActivity target, View source) {
    this.target = target;

    // The list sits under task_type_recycler and the navigation view under myNav, so the layout
    // must define these exact ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.task_type_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'mNavView'", MyNavView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaskTypeActivity target = this.target;
    // Throws on a second call, since target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNavView = null;
    target.mSwipeRefreshLayout = null;
  }
}
