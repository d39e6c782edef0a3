/*
 * Connects OutboundOrderDetailActivity's view fields to the views in a root view and sends clicks
 * on the sure, delete and recreate buttons to its onViewClicked method. The constructor looks up
 * every view and attaches the listeners. unbind() clears the activity's fields and removes the
 * listeners, and it can be called only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class OutboundOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OutboundOrderDetailActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View sureButtonView;
  private View deleteButtonView;
  private View recreateButtonView;

  public OutboundOrderDetailActivity_ViewBinding(OutboundOrderDetailActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OutboundOrderDetailActivity_ViewBinding(final OutboundOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_out_bound = Utils.findRequiredViewAsType(source, R.id.ll_out_bound, "field 'll_out_bound'", LinearLayout.class);
    // The required lookups fail with an exception if the id is missing from the layout, so a
    // layout without a button breaks binding straight away.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onViewClicked'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    sureButtonView = view;
    // The debouncing listener keeps a quick double tap from calling onViewClicked twice, for
    // example starting two outbound requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_del_or_edit = Utils.findRequiredViewAsType(source, R.id.ll_del_or_edit, "field 'll_del_or_edit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onViewClicked'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", Button.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recreate, "field 'btn_recreate' and method 'onViewClicked'");
    target.btn_recreate = Utils.castView(view, R.id.btn_recreate, "field 'btn_recreate'", Button.class);
    recreateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutboundOrderDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNavView = null;
    target.mRecyclerView = null;
    target.ll_out_bound = null;
    target.btn_sure = null;
    target.ll_del_or_edit = null;
    target.btn_delete = null;
    target.btn_recreate = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // listener objects.
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    recreateButtonView.setOnClickListener(null);
    recreateButtonView = null;
  }
}
