/*
 * Binds the expand_lv ExpandableListView into the space detail page's expandLv field and clears it
 * again in unbind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class Asset_Management_Space_Detail_Page_ViewBinding implements Unbinder {
  private Asset_Management_Space_Detail_Page target;

  public Asset_Management_Space_Detail_Page_ViewBinding(Asset_Management_Space_Detail_Page target) {
    // Without an explicit source, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Asset_Management_Space_Detail_Page_ViewBinding(Asset_Management_Space_Detail_Page target,
      View source) {
    this.target = target;

    // Throws if the layout lacks expand_lv or if that view is not an ExpandableListView.
    target.expandLv = Utils.findRequiredViewAsType(source, R.id.expand_lv, "field 'expandLv'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    Asset_Management_Space_Detail_Page target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandLv = null;
  }
}
