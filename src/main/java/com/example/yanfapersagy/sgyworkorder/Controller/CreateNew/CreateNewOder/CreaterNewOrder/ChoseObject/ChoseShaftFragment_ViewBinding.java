/*
 * Binds a ChoseShaftFragment's recycler, filter and scan views from a layout, sends debounced scan
 * clicks to onViewClicked, and clears it all in unbind, which can run only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FilterView;

public class ChoseShaftFragment_ViewBinding implements Unbinder {
  private ChoseShaftFragment target;

  /**
   * Held so unbind can detach the click listener.
   */
  private View scanObjectView;

  public ChoseShaftFragment_ViewBinding(final ChoseShaftFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_chose_shaft, "field 'mRecyclerView'", RecyclerView.class);
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'mFilterView'", FilterView.class);
    // One lookup serves both the field cast and the click listener; the quoted text names them in
    // the error if the view is missing.
    View view = Utils.findRequiredView(source, R.id.scan_object, "field 'mScanRelative' and method 'onViewClicked'");
    target.mScanRelative = Utils.castView(view, R.id.scan_object, "field 'mScanRelative'", RelativeLayout.class);
    scanObjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChoseShaftFragment target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mFilterView = null;
    target.mScanRelative = null;

    // Stops later clicks from calling into a fragment whose views are cleared.
    scanObjectView.setOnClickListener(null);
    scanObjectView = null;
  }
}
