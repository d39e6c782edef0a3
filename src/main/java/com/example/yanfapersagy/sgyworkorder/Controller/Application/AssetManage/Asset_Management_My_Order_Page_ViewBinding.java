/*
 * Looks up the layout_nodata view and assigns it to Asset_Management_My_Order_Page.layoutNodata,
 * then clears that field in unbind, following the ButterKnife Unbinder contract.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class Asset_Management_My_Order_Page_ViewBinding implements Unbinder {
  private Asset_Management_My_Order_Page target;

  public Asset_Management_My_Order_Page_ViewBinding(Asset_Management_My_Order_Page target) {
    // Without an explicit root, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Asset_Management_My_Order_Page_ViewBinding(Asset_Management_My_Order_Page target,
      View source) {
    this.target = target;

    target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Asset_Management_My_Order_Page target = this.target;
    // A second unbind fails, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutNodata = null;
  }
}
