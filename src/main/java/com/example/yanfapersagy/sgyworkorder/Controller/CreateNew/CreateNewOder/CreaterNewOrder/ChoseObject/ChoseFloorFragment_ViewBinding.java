/*
 * Looks up the fragment's recycler, filter and scan views in a root view by id and assigns them
 * into its fields, and sends clicks on the scan row to the fragment's onViewClicked. Calling
 * unbind once then sets those fields back to null and removes the click listener; a second call
 * throws.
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

public class ChoseFloorFragment_ViewBinding implements Unbinder {
  private ChoseFloorFragment target;

  /**
   * Holds the scan view that got the click listener, so unbind can remove the listener from that
   * same view.
   */
  private View view2131297513;

  public ChoseFloorFragment_ViewBinding(final ChoseFloorFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'mFilterView'", FilterView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.scan_object, "field 'mScanRelative' and method 'onViewClicked'");
    target.mScanRelative = Utils.castView(view, R.id.scan_object, "field 'mScanRelative'", RelativeLayout.class);
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChoseFloorFragment target = this.target;
    // The first unbind sets target to null, so any later call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mFilterView = null;
    target.mScanRelative = null;

    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
