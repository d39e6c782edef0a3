/*
 * Binds myNav and mRecyclerView of OrderPlanDetailsActivity from the window's decor view or a
 * given root. It throws if either id is missing or has another type, and it nulls both fields in
 * unbind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class OrderPlanDetailsActivity_ViewBinding implements Unbinder {
  private OrderPlanDetailsActivity target;

  @UiThread
  public OrderPlanDetailsActivity_ViewBinding(OrderPlanDetailsActivity target) {
    // This uses the activity's decor view as the root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPlanDetailsActivity_ViewBinding(OrderPlanDetailsActivity target, View source) {
    this.target = target;

    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPlanDetailsActivity target = this.target;
    // unbind works once; a second call throws because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.mRecyclerView = null;
  }
}
