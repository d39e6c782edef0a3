/*
 * Binds the page's three view fields by id and sends clicks on the confirm button to onViewClicked
 * through a debouncing listener. The one-argument constructor searches the window's decor view.
 * unbind clears the fields and the click listener and may run once; a second call throws
 * IllegalStateException.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class Repair_Detail_SelectList_Page_ViewBinding implements Unbinder {
  private Repair_Detail_SelectList_Page target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View sureButtonView;

  public Repair_Detail_SelectList_Page_ViewBinding(Repair_Detail_SelectList_Page target) {
    this(target, target.getWindow().getDecorView());
  }

  public Repair_Detail_SelectList_Page_ViewBinding(final Repair_Detail_SelectList_Page target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.sure_Button, "field 'sure_Button' and method 'onViewClicked'");
    target.sure_Button = Utils.castView(view, R.id.sure_Button, "field 'sure_Button'", Button.class);
    sureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cellLayout = Utils.findRequiredViewAsType(source, R.id.cell_layout, "field 'cellLayout'", RelativeLayout.class);
    target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Repair_Detail_SelectList_Page target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of touching
    // the fields again.
    this.target = null;

    target.sure_Button = null;
    target.cellLayout = null;
    target.layoutNodata = null;

    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
