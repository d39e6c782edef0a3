/*
 * Stores WillDoCheckActivity's swipe layout, list and nav bar on the target, looking each one up
 * by id; unbind() nulls them and throws if called twice. No listeners are set here, so refresh and
 * click wiring belong to the activity.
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

public class WillDoCheckActivity_ViewBinding implements Unbinder {
  private WillDoCheckActivity target;

  public WillDoCheckActivity_ViewBinding(WillDoCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WillDoCheckActivity_ViewBinding(WillDoCheckActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The nav bar's id is nav while the field is myNav; WillDoEventActivity's binding uses the id
    // myNav, so the layouts of the two screens are not interchangeable.
    target.myNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'myNav'", MyNavView.class);
  }

  @Override
  public void unbind() {
    WillDoCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.myNav = null;
  }
}
