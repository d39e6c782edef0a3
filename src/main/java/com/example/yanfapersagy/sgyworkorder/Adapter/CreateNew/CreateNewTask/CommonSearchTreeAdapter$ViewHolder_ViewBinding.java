/*
 * Binds the row views of a CommonSearchTreeAdapter.ViewHolder to ten views in a row layout and
 * later releases them. The constructor looks up each view by resource id inside the given source
 * view and stores it in the matching holder field. unbind drops the holder reference and nulls
 * every field. It works only once per instance, after construction.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.NoInterceptImageView;

public class CommonSearchTreeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  private CommonSearchTreeAdapter.ViewHolder target;

  public CommonSearchTreeAdapter$ViewHolder_ViewBinding(CommonSearchTreeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils.findRequiredViewAsType fails with an exception
    // if the id is absent from source or the view is not of the given class, and the quoted field
    // name goes into that error message.
    target.itemCommonSearchIv = Utils.findRequiredViewAsType(source, R.id.item_common_search_iv, "field 'itemCommonSearchIv'", ImageView.class);
    target.itemCommonSearchTv = Utils.findRequiredViewAsType(source, R.id.item_common_search_tv, "field 'itemCommonSearchTv'", TextView.class);
    target.itemCommonSearchExpand = Utils.findRequiredViewAsType(source, R.id.item_common_search_expand, "field 'itemCommonSearchExpand'", NoInterceptImageView.class);
    target.commonSearchRoot = Utils.findRequiredViewAsType(source, R.id.common_search_root, "field 'commonSearchRoot'", RelativeLayout.class);
    target.commonSearchTab = Utils.findRequiredViewAsType(source, R.id.item_common_search_tab, "field 'commonSearchTab'", ImageView.class);
    // The two divider lines are bound as plain View, so only their presence is checked, not their
    // type.
    target.commonSearchLine16 = Utils.findRequiredView(source, R.id.item_common_search_line_16, "field 'commonSearchLine16'");
    target.commonSearchLineall = Utils.findRequiredView(source, R.id.item_common_search_line_all, "field 'commonSearchLineall'");
    target.commonSearchLinear = Utils.findRequiredViewAsType(source, R.id.item_common_search_linear, "field 'commonSearchLinear'", RelativeLayout.class);
    target.itemCommonSearchTips = Utils.findRequiredViewAsType(source, R.id.item_common_search_tips, "field 'itemCommonSearchTips'", TextView.class);
    target.tvPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_people_count, "field 'tvPeopleCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonSearchTreeAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first; the local copy is then used to null each field.
    this.target = null;

    target.itemCommonSearchIv = null;
    target.itemCommonSearchTv = null;
    target.itemCommonSearchExpand = null;
    target.commonSearchRoot = null;
    target.commonSearchTab = null;
    target.commonSearchLine16 = null;
    target.commonSearchLineall = null;
    target.commonSearchLinear = null;
    target.itemCommonSearchTips = null;
    target.tvPeopleCount = null;
  }
}
