/*
 * Looks up mRecyclerView in the given root view for OrderObjectInfoDetailFragment, failing at once
 * if it is absent or not a RecyclerView, and clears the field in unbind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class OrderObjectInfoDetailFragment_ViewBinding implements Unbinder {
  private OrderObjectInfoDetailFragment target;

  @UiThread
  public OrderObjectInfoDetailFragment_ViewBinding(OrderObjectInfoDetailFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderObjectInfoDetailFragment target = this.target;
    // unbind works once: target is nulled first, so a second call throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
