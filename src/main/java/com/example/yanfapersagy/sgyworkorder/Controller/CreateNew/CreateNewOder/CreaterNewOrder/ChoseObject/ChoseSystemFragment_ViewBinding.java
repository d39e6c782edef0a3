/*
 * Wires a ChoseSystemFragment to its layout. The constructor finds the recycler list, the filter
 * view and the scan row inside source and stores them in the fragment's fields. It also sends
 * clicks on the scan row to onViewClicked through a debouncing listener. unbind undoes this once,
 * clearing the fields and detaching the listener.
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

public class ChoseSystemFragment_ViewBinding implements Unbinder {
  private ChoseSystemFragment target;

  /**
   * Keeps the scan row so that unbind can remove its click listener after the fragment's own field
   * has been cleared.
   */
  private View view2131297700;

  public ChoseSystemFragment_ViewBinding(final ChoseSystemFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'mFilterView'", FilterView.class);
    view = Utils.findRequiredView(source, R.id.scan_object, "field 'mScanRelative' and method 'onViewClicked'");
    target.mScanRelative = Utils.castView(view, R.id.scan_object, "field 'mScanRelative'", RelativeLayout.class);
    view2131297700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChoseSystemFragment target = this.target;
    // A second unbind finds target already null and fails here, so listeners are never detached
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mFilterView = null;
    target.mScanRelative = null;

    view2131297700.setOnClickListener(null);
    view2131297700 = null;
  }
}
