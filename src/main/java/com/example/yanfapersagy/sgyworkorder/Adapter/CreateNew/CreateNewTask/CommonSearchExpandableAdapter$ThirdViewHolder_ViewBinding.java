/*
 * Wires ThirdViewHolder's check icon, label and root RelativeLayout to a third-level row through
 * required, type-checked lookups. The root is bound so the adapter can change its background.
 * unbind drops the holder and nulls all three fields.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class CommonSearchExpandableAdapter$ThirdViewHolder_ViewBinding implements Unbinder {
  private CommonSearchExpandableAdapter.ThirdViewHolder target;

  public CommonSearchExpandableAdapter$ThirdViewHolder_ViewBinding(
      CommonSearchExpandableAdapter.ThirdViewHolder target, View source) {
    this.target = target;

    target.itemCommonSearchThirdIv = Utils.findRequiredViewAsType(source, R.id.item_common_search_third_iv, "field 'itemCommonSearchThirdIv'", ImageView.class);
    target.itemCommonSearchThirdTv = Utils.findRequiredViewAsType(source, R.id.item_common_search_third_tv, "field 'itemCommonSearchThirdTv'", TextView.class);
    target.itemCommonSearchThirdRoot = Utils.findRequiredViewAsType(source, R.id.item_common_search_third_root, "field 'itemCommonSearchThirdRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommonSearchExpandableAdapter.ThirdViewHolder target = this.target;
    // target is nulled after the first unbind, so calling it twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCommonSearchThirdIv = null;
    target.itemCommonSearchThirdTv = null;
    target.itemCommonSearchThirdRoot = null;
  }
}
