/*
 * Stores WillDoRepairActivity's nav bar, list and swipe layout on the target by id and nulls them
 * in unbind(), which throws if called twice. No listeners are set, so refresh handling belongs to
 * the activity.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Event;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class WillDoRepairActivity_ViewBinding implements Unbinder {
  private WillDoRepairActivity target;

  public WillDoRepairActivity_ViewBinding(WillDoRepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WillDoRepairActivity_ViewBinding(WillDoRepairActivity target, View source) {
    this.target = target;

    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    // The list id is recycle_view, not recyclerView as on the other to-do screens, while the field
    // keeps the name mRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WillDoRepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
