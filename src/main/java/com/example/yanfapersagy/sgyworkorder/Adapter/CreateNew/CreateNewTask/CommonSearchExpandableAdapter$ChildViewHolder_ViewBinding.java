/*
 * Looks up ChildViewHolder's nested expandable list by id in the item_common_search_child row and
 * casts it to MaxHeightExpandableListView. unbind drops the holder and nulls that field again.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.MaxHeightExpandableListView;

public class CommonSearchExpandableAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private CommonSearchExpandableAdapter.ChildViewHolder target;

  public CommonSearchExpandableAdapter$ChildViewHolder_ViewBinding(
      CommonSearchExpandableAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.secondExpandable = Utils.findRequiredViewAsType(source, R.id.second_expandable_list, "field 'secondExpandable'", MaxHeightExpandableListView.class);
  }

  @Override
  public void unbind() {
    CommonSearchExpandableAdapter.ChildViewHolder target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.secondExpandable = null;
  }
}
