/*
 * Connects Setting_Name_Page's fields and click handler to its layout views for ButterKnife. The
 * constructor assigns the four bound fields and attaches debounced listeners to name_delete and
 * save_Button, both forwarding to onViewClicked. Those two views are bound only for clicks, so
 * they are not assigned to fields; they are kept here for unbind, which clears everything once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class Setting_Name_Page_ViewBinding implements Unbinder {
  private Setting_Name_Page target;

  private View nameDeleteView;

  private View saveButtonView;

  /**
   * Roots the lookup at the decor view, so it must run after setContentView.
   */
  public Setting_Name_Page_ViewBinding(Setting_Name_Page target) {
    this(target, target.getWindow().getDecorView());
  }

  public Setting_Name_Page_ViewBinding(final Setting_Name_Page target, View source) {
    this.target = target;

    View view;
    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_Et, "field 'nameEt'", EditText.class);
    target.cell1Layout = Utils.findRequiredViewAsType(source, R.id.cell_1_layout, "field 'cell1Layout'", RelativeLayout.class);
    target.cell2Layout = Utils.findRequiredViewAsType(source, R.id.cell_2_layout, "field 'cell2Layout'", RelativeLayout.class);
    // The method-only binding keeps the view just for detaching its listener later.
    view = Utils.findRequiredView(source, R.id.name_delete, "method 'onViewClicked'");
    nameDeleteView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_Button, "method 'onViewClicked'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Setting_Name_Page target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.nameEt = null;
    target.cell1Layout = null;
    target.cell2Layout = null;

    // Removing the listeners releases the activity held by the anonymous classes.
    nameDeleteView.setOnClickListener(null);
    nameDeleteView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
