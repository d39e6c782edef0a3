/*
 * Binds the four layout views of Personal_MyRepair_Page, which are its empty-state layout,
 * empty-state text, title-time row and filter image, from the root view into the page's fields.
 * unbind() clears them once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class Personal_MyRepair_Page_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a second call throws on that null.
   */
  private Personal_MyRepair_Page target;

  public Personal_MyRepair_Page_ViewBinding(Personal_MyRepair_Page target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view is not of the requested type.
   */
  public Personal_MyRepair_Page_ViewBinding(Personal_MyRepair_Page target, View source) {
    this.target = target;

    target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
    target.tv_layout_nodata = Utils.findRequiredViewAsType(source, R.id.tv_layout_nodata, "field 'tv_layout_nodata'", TextView.class);
    target.rlTitleTime = Utils.findRequiredViewAsType(source, R.id.rl_title_time, "field 'rlTitleTime'", RelativeLayout.class);
    target.filter_cell3 = Utils.findRequiredViewAsType(source, R.id.filter_cell3, "field 'filter_cell3'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the four fields can still be
    // nulled on it.
    Personal_MyRepair_Page target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutNodata = null;
    target.tv_layout_nodata = null;
    target.rlTitleTime = null;
    target.filter_cell3 = null;
  }
}
