/*
 * Connects the detail page's annotated view fields to the views found by id under a source view.
 * unbind releases them again. The one-argument constructor uses the activity window's decor view
 * as the source.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.PinnedHeaderExpandableListView;

public class Asset_Management_Equipment_Detail_Page_ViewBinding implements Unbinder {
  private Asset_Management_Equipment_Detail_Page target;

  public Asset_Management_Equipment_Detail_Page_ViewBinding(
      Asset_Management_Equipment_Detail_Page target) {
    this(target, target.getWindow().getDecorView());
  }

  public Asset_Management_Equipment_Detail_Page_ViewBinding(
      Asset_Management_Equipment_Detail_Page target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type. The
    // string names the field for that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.objectDetailLlTime = Utils.findRequiredViewAsType(source, R.id.object_detail_ll_time, "field 'objectDetailLlTime'", LinearLayout.class);
    target.objectDetailLlTitle = Utils.findRequiredViewAsType(source, R.id.object_detail_ll_title, "field 'objectDetailLlTitle'", LinearLayout.class);
    target.objectDetailEl = Utils.findRequiredViewAsType(source, R.id.object_detail_el, "field 'objectDetailEl'", PinnedHeaderExpandableListView.class);
  }

  @Override
  public void unbind() {
    Asset_Management_Equipment_Detail_Page target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the page's references to its views.
    target.recyclerview = null;
    target.objectDetailLlTime = null;
    target.objectDetailLlTitle = null;
    target.objectDetailEl = null;
  }
}
