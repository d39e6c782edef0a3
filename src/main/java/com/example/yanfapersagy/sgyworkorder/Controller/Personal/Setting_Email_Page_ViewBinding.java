/*
 * Connects Setting_Email_Page's annotated fields and click handler to views in its layout;
 * ButterKnife.bind builds it for the activity. The constructor finds each id under the root view,
 * casts it to the field's type and stores it on the target. It also attaches debounced listeners
 * to the delete, send-code and save views, each forwarding to onViewClicked. unbind reverses this
 * once, clearing the fields and detaching the listeners.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class Setting_Email_Page_ViewBinding implements Unbinder {
  private Setting_Email_Page target;

  /**
   * Clickable views are kept here so unbind can detach their listeners.
   */
  private View emailDeleteView;

  private View sendYanZhengMaView;

  private View saveButtonView;

  /**
   * Uses the window's decor view as root, so every id from the layout set by setContentView can be
   * found; it must run after that call.
   */
  public Setting_Email_Page_ViewBinding(Setting_Email_Page target) {
    this(target, target.getWindow().getDecorView());
  }

  public Setting_Email_Page_ViewBinding(final Setting_Email_Page target, View source) {
    this.target = target;

    View view;
    // If the id is missing or of the wrong type, the lookup fails using the quoted field
    // description.
    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    view = Utils.findRequiredView(source, R.id.email_delete, "field 'email_delete' and method 'onViewClicked'");
    target.email_delete = Utils.castView(view, R.id.email_delete, "field 'email_delete'", ImageView.class);
    emailDeleteView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cellBottomLine1 = Utils.findRequiredViewAsType(source, R.id.cell_Bottom_Line1, "field 'cellBottomLine1'", TextView.class);
    target.cell1Layout = Utils.findRequiredViewAsType(source, R.id.cell_1_layout, "field 'cell1Layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sendYanZhengMa, "field 'sendYanZhengMa' and method 'onViewClicked'");
    target.sendYanZhengMa = Utils.castView(view, R.id.sendYanZhengMa, "field 'sendYanZhengMa'", Button.class);
    sendYanZhengMaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.UserCode = Utils.findRequiredViewAsType(source, R.id.UserCode, "field 'UserCode'", EditText.class);
    target.cell2Layout = Utils.findRequiredViewAsType(source, R.id.cell_2_layout, "field 'cell2Layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.save_Button, "field 'saveButton' and method 'onViewClicked'");
    target.saveButton = Utils.castView(view, R.id.save_Button, "field 'saveButton'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_Et, "field 'emailEt'", EditText.class);
  }

  @Override
  public void unbind() {
    Setting_Email_Page target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.email_delete = null;
    target.cellBottomLine1 = null;
    target.cell1Layout = null;
    target.sendYanZhengMa = null;
    target.UserCode = null;
    target.cell2Layout = null;
    target.saveButton = null;
    target.emailEt = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // classes.
    emailDeleteView.setOnClickListener(null);
    emailDeleteView = null;
    sendYanZhengMaView.setOnClickListener(null);
    sendYanZhengMaView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
