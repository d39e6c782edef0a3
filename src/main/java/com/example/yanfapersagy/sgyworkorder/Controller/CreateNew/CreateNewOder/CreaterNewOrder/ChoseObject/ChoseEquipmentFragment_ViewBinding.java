/*
 * Binds ChoseEquipmentFragment's scan row, list and FilterView from a caller-supplied root view; a
 * tap on the scan row calls the fragment's no-argument onViewClicked. Views are bound in the order
 * shown, so a missing scan_object throws before the list and filter are looked up, leaving them
 * unassigned.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FilterView;

public class ChoseEquipmentFragment_ViewBinding implements Unbinder {
  private ChoseEquipmentFragment target;

  private View mScanRelativeView;

  public ChoseEquipmentFragment_ViewBinding(final ChoseEquipmentFragment target, View source) {
    this.target = target;

    View view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a double tap gives one onViewClicked call.
    view = Utils.findRequiredView(source, R.id.scan_object, "field 'mScanRelative' and method 'onViewClicked'");
    target.mScanRelative = Utils.castView(view, R.id.scan_object, "field 'mScanRelative'", RelativeLayout.class);
    mScanRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'mFilterView'", FilterView.class);
  }

  @Override
  public void unbind() {
    ChoseEquipmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScanRelative = null;
    target.mRecyclerView = null;
    target.mFilterView = null;

    // The listener is removed through the stored view, since target.mScanRelative is already null
    // here; a second unbind throws before reaching this.
    mScanRelativeView.setOnClickListener(null);
    mScanRelativeView = null;
  }
}
