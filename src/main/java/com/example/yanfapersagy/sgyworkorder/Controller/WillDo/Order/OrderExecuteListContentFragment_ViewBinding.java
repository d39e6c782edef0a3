/*
 * Looks up the fragment's single root LinearLayout in the inflated view, and clears it again in
 * unbind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class OrderExecuteListContentFragment_ViewBinding implements Unbinder {
  private OrderExecuteListContentFragment target;

  public OrderExecuteListContentFragment_ViewBinding(OrderExecuteListContentFragment target,
      View source) {
    this.target = target;

    target.mllRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mllRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderExecuteListContentFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mllRoot = null;
  }
}
