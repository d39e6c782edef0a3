/*
 * Binds ConsumableDetailActivity's three view fields and sends clicks on btn_retry and btn_sure to
 * onViewClicked. DebouncingOnClickListener drops rapid repeat clicks on them. Both buttons are
 * kept in fields so unbind can remove their listeners, and unbind clears target first, so a second
 * call throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ConsumableDetailActivity_ViewBinding implements Unbinder {
  private ConsumableDetailActivity target;

  /**
   * Holds the btn_retry view only so unbind can detach its listener.
   */
  private View view7f09010e;

  /**
   * Holds the btn_sure view for the same reason.
   */
  private View view7f090119;

  @UiThread
  public ConsumableDetailActivity_ViewBinding(ConsumableDetailActivity target) {
    // Uses the decor view, so this constructor must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumableDetailActivity_ViewBinding(final ConsumableDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.myNavView = Utils.findRequiredViewAsType(source, R.id.my_nav, "field 'myNavView'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // The description string appears in the exception thrown if the button is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
    view7f09010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumableDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNavView = null;
    target.mRecyclerView = null;
    target.rl = null;

    // Detaching the listeners stops a late click from reaching an activity whose fields are
    // already null.
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
  }
}
