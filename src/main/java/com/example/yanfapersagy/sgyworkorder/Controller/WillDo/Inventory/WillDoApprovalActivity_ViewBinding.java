/*
 * Fills WillDoApprovalActivity's refresh layout, navigation view and list from the activity's
 * window and clears them again on unbind. No listeners are set, so unbinding only nulls fields.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Inventory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class WillDoApprovalActivity_ViewBinding implements Unbinder {
  private WillDoApprovalActivity target;

  public WillDoApprovalActivity_ViewBinding(WillDoApprovalActivity target) {
    // Uses the window's decor view as the root, so this constructor only works once setContentView
    // has put the layout in place.
    this(target, target.getWindow().getDecorView());
  }

  public WillDoApprovalActivity_ViewBinding(WillDoApprovalActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WillDoApprovalActivity target = this.target;
    // A second call throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.myNavView = null;
    target.recyclerView = null;
  }
}
