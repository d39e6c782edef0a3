/*
 * Binds SopDetailsActivity's bottom bar, nav bar and SOP list (id rv_sop), and makes a tap on
 * btn_certain call its no-argument onViewClicked. The button itself is not stored on the activity;
 * this binding keeps it only to remove the listener in unbind. The one-argument constructor reads
 * the decor view, so it needs setContentView first, and a second unbind throws
 * IllegalStateException.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class SopDetailsActivity_ViewBinding implements Unbinder {
  private SopDetailsActivity target;

  private View btnCertainView;

  public SopDetailsActivity_ViewBinding(SopDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SopDetailsActivity_ViewBinding(final SopDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sop, "field 'mRecyclerView'", RecyclerView.class);
    // The message names only the method, since no field receives this view; a missing btn_certain
    // still throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.btn_certain, "method 'onViewClicked'");
    btnCertainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SopDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottom = null;
    target.myNav = null;
    target.mRecyclerView = null;

    btnCertainView.setOnClickListener(null);
    btnCertainView = null;
  }
}
