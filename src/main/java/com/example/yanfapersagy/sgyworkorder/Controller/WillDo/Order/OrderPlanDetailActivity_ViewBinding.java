/*
 * Binds mNavView and mRecyclerView of OrderPlanDetailActivity from the window's decor view or a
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

public class OrderPlanDetailActivity_ViewBinding implements Unbinder {
  private OrderPlanDetailActivity target;

  @UiThread
  public OrderPlanDetailActivity_ViewBinding(OrderPlanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPlanDetailActivity_ViewBinding(OrderPlanDetailActivity target, View source) {
    this.target = target;

    // The layout id myNav is bound to the field mNavView; only the id has to match the layout.
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'mNavView'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_plan_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPlanDetailActivity target = this.target;
    // unbind works once; a second call throws because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.mRecyclerView = null;
  }
}
