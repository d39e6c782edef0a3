/*
 * Binds a RecyclerView, a MyNavView and a SwipeRefreshLayout from the activity's view tree onto
 * its fields, and unbind clears them again. Each lookup throws IllegalStateException when the id
 * is absent or the view has a different type, so the layout and these casts must stay in step.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Historical;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class HistoricalRepairRecordActivity_ViewBinding implements Unbinder {
  private HistoricalRepairRecordActivity target;

  public HistoricalRepairRecordActivity_ViewBinding(HistoricalRepairRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoricalRepairRecordActivity_ViewBinding(HistoricalRepairRecordActivity target, View source) {
    this.target = target;

    // The RecyclerView field takes the view with id swipe_Refresh_View, so that id must name a
    // RecyclerView in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_Refresh_View, "field 'recyclerView'", RecyclerView.class);
    target.myNav = Utils.findRequiredViewAsType(source, R.id.my_Nav, "field 'myNav'", MyNavView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HistoricalRepairRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields only drops these references; the views themselves and any listeners on
    // them are left as they are.
    target.recyclerView = null;
    target.myNav = null;
    target.swipeRefreshLayout = null;
  }
}
