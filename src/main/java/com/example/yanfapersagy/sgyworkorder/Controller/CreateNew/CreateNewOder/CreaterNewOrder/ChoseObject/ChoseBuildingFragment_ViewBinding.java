/*
 * Binds ChoseBuildingFragment's list and the scan_object row from a caller-supplied root view, and
 * makes a tap on that row call the fragment's no-argument onViewClicked. unbind nulls both fields
 * and removes the listener, and may run only once.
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

public class ChoseBuildingFragment_ViewBinding implements Unbinder {
  private ChoseBuildingFragment target;

  private View mScanRelativeView;

  public ChoseBuildingFragment_ViewBinding(final ChoseBuildingFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.scan_object, "field 'mScanRelative' and method 'onViewClicked'");
    target.mScanRelative = Utils.castView(view, R.id.scan_object, "field 'mScanRelative'", RelativeLayout.class);
    mScanRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChoseBuildingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mScanRelative = null;

    // mScanRelativeView is used here because the fragment's own mScanRelative was already nulled
    // above.
    mScanRelativeView.setOnClickListener(null);
    mScanRelativeView = null;
  }
}
