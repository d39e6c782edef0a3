/*
 * Wires GroupViewHolder's label, check icon and expand-state icon to their views in a top-level
 * row through Utils.findRequiredViewAsType, which fails when an id is missing from the row or the
 * view has another type. unbind drops the holder and nulls all three fields.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class CommonSearchExpandableAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private CommonSearchExpandableAdapter.GroupViewHolder target;

  public CommonSearchExpandableAdapter$GroupViewHolder_ViewBinding(
      CommonSearchExpandableAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.itemCommonSearchParentTv = Utils.findRequiredViewAsType(source, R.id.item_common_search_parent_tv, "field 'itemCommonSearchParentTv'", TextView.class);
    target.itemCommonSearchParentIv = Utils.findRequiredViewAsType(source, R.id.item_common_search_parent_iv, "field 'itemCommonSearchParentIv'", ImageView.class);
    target.itemCommonSearchParentState = Utils.findRequiredViewAsType(source, R.id.item_common_search_parent_state, "field 'itemCommonSearchParentState'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommonSearchExpandableAdapter.GroupViewHolder target = this.target;
    // target is nulled after the first unbind, so calling it twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCommonSearchParentTv = null;
    target.itemCommonSearchParentIv = null;
    target.itemCommonSearchParentState = null;
  }
}
