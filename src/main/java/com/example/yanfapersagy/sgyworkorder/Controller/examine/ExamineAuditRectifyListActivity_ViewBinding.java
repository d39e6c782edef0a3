/*
 * Binds ExamineAuditRectifyListActivity's navigation view, refresh layout and list from its
 * window, and nulls them on unbind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ExamineAuditRectifyListActivity_ViewBinding implements Unbinder {
  private ExamineAuditRectifyListActivity target;

  public ExamineAuditRectifyListActivity_ViewBinding(ExamineAuditRectifyListActivity target) {
    // Searches the activity's decor view, so the content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ExamineAuditRectifyListActivity_ViewBinding(ExamineAuditRectifyListActivity target, View source) {
    this.target = target;

    // Here the navigation view is looked up under my_view, unlike the appeal list's nav_root, so
    // the two screens' layouts are not interchangeable.
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.my_view, "field 'mNavView'", MyNavView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamineAuditRectifyListActivity target = this.target;
    // The binding is single-use: after unbind target is null, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
