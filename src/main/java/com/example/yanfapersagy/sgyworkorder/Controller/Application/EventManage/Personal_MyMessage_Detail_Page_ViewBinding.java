/*
 * Connects the seven views of Personal_MyMessage_Detail_Page to its fields and later clears them.
 * The constructor looks up each view by id under a root view and casts it to the field's type.
 * unbind drops the target and nulls every bound field, and a second call throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class Personal_MyMessage_Detail_Page_ViewBinding implements Unbinder {
  private Personal_MyMessage_Detail_Page target;

  /**
   * Uses the window's decor view, so setContentView must have run first, as it does in onCreate
   * before ButterKnife.bind.
   */
  public Personal_MyMessage_Detail_Page_ViewBinding(Personal_MyMessage_Detail_Page target) {
    this(target, target.getWindow().getDecorView());
  }

  public Personal_MyMessage_Detail_Page_ViewBinding(Personal_MyMessage_Detail_Page target,
      View source) {
    this.target = target;

    // Every view here is required. A missing id stops the bind with an error that names the quoted
    // field.
    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.timeLabel, "field 'timeLabel'", TextView.class);
    // cell_Bottom_Line1 must be a TextView in the layout, otherwise the cast check fails.
    target.cellBottomLine1 = Utils.findRequiredViewAsType(source, R.id.cell_Bottom_Line1, "field 'cellBottomLine1'", TextView.class);
    target.cell1Layout = Utils.findRequiredViewAsType(source, R.id.cell_1_layout, "field 'cell1Layout'", RelativeLayout.class);
    target.contentLabel = Utils.findRequiredViewAsType(source, R.id.contentLabel, "field 'contentLabel'", TextView.class);
    target.projectLabel = Utils.findRequiredViewAsType(source, R.id.projectLabel, "field 'projectLabel'", TextView.class);
    target.cell2Layout = Utils.findRequiredViewAsType(source, R.id.cell_2_layout, "field 'cell2Layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Personal_MyMessage_Detail_Page target = this.target;
    // Guards against releasing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be released along with the activity's window.
    target.myNav = null;
    target.timeLabel = null;
    target.cellBottomLine1 = null;
    target.cell1Layout = null;
    target.contentLabel = null;
    target.projectLabel = null;
    target.cell2Layout = null;
  }
}
