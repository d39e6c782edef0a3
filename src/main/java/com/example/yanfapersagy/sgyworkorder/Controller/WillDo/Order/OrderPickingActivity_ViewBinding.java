/*
 * Looks up OrderPickingActivity's navigation view and list in its window and nulls both on unbind.
 * A second unbind throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class OrderPickingActivity_ViewBinding implements Unbinder {
  private OrderPickingActivity target;

  public OrderPickingActivity_ViewBinding(OrderPickingActivity target) {
    // The decor view is searched, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPickingActivity_ViewBinding(OrderPickingActivity target, View source) {
    this.target = target;

    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    // The field is mRecyclerview and the id is recyclerview. The lookup throws if the view is
    // missing or is not a RecyclerView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderPickingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.mRecyclerview = null;
  }
}
