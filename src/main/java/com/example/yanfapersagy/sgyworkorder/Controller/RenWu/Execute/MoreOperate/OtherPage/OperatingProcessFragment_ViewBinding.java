/*
 * Binds OperatingProcessFragment's RecyclerView (id mListView) and its no-data RelativeLayout to
 * its fields, and nulls them on unbind. Each lookup fails with an error naming the field when no
 * matching view is found.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class OperatingProcessFragment_ViewBinding implements Unbinder {
  private OperatingProcessFragment target;

  public OperatingProcessFragment_ViewBinding(OperatingProcessFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OperatingProcessFragment target = this.target;
    // Bindings can be cleared only once; a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.layoutNodata = null;
  }
}
