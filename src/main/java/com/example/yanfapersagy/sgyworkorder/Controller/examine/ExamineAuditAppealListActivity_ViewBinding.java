/*
 * Binds ExamineAuditAppealListActivity's refresh layout, navigation view and list from its window,
 * and nulls them on unbind. Nothing here is clickable.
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

public class ExamineAuditAppealListActivity_ViewBinding implements Unbinder {
  private ExamineAuditAppealListActivity target;

  public ExamineAuditAppealListActivity_ViewBinding(ExamineAuditAppealListActivity target) {
    // Uses the decor view, so it must be called after setContentView or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ExamineAuditAppealListActivity_ViewBinding(ExamineAuditAppealListActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The navigation view is found under nav_root and the list under my_recycler_view. Each lookup
    // throws if the view is missing or of another class.
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav_root, "field 'mNavView'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamineAuditAppealListActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mNavView = null;
    target.mRecyclerView = null;
  }
}
