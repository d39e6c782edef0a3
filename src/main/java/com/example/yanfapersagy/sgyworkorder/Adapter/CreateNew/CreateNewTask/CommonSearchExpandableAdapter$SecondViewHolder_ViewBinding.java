/*
 * Wires SecondViewHolder's check icon, label and expand-state icon to a second-level row. The ids
 * used are named item_common_search_child_*, even though they fill the second-level fields. unbind
 * drops the holder and clears the three fields.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class CommonSearchExpandableAdapter$SecondViewHolder_ViewBinding implements Unbinder {
  private CommonSearchExpandableAdapter.SecondViewHolder target;

  public CommonSearchExpandableAdapter$SecondViewHolder_ViewBinding(
      CommonSearchExpandableAdapter.SecondViewHolder target, View source) {
    this.target = target;

    target.itemCommonSearchSecondIv = Utils.findRequiredViewAsType(source, R.id.item_common_search_child_iv, "field 'itemCommonSearchSecondIv'", ImageView.class);
    target.itemCommonSearchSecondTv = Utils.findRequiredViewAsType(source, R.id.item_common_search_child_tv, "field 'itemCommonSearchSecondTv'", TextView.class);
    target.itemCommonSearchSecondState = Utils.findRequiredViewAsType(source, R.id.item_common_search_child_state, "field 'itemCommonSearchSecondState'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommonSearchExpandableAdapter.SecondViewHolder target = this.target;
    // target is nulled after the first unbind, so calling it twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCommonSearchSecondIv = null;
    target.itemCommonSearchSecondTv = null;
    target.itemCommonSearchSecondState = null;
  }
}
