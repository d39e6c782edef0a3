/*
 * Fills Setting_Password_Page's view fields by looking up each id under a root view. It routes
 * clicks on the save button and on three delete icons to the page's onViewClicked. The constructor
 * needs the layout already inflated, because each lookup is required and fails if an id is
 * missing. unbind reverses the work: it nulls every field and detaches the four listeners. It can
 * run only once per binding.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class Setting_Password_Page_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind. Null means the bindings are cleared, so a later
   * unbind throws.
   */
  private Setting_Password_Page target;

  /**
   * Kept apart from target.saveButton, so unbind can still detach the listener after it nulls the
   * page's field.
   */
  private View saveButtonView;

  private View ivDelete1View;

  private View ivDelete2View;

  private View ivDelete3View;

  public Setting_Password_Page_ViewBinding(Setting_Password_Page target) {
    // The activity's decor view is the search root, so setContentView must run before this.
    this(target, target.getWindow().getDecorView());
  }

  public Setting_Password_Page_ViewBinding(final Setting_Password_Page target, View source) {
    this.target = target;

    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_oldPwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_newPwd, "field 'etNewPwd'", EditText.class);
    target.etResetPwd = Utils.findRequiredViewAsType(source, R.id.et_resetPwd, "field 'etResetPwd'", EditText.class);
    View view;
    // Fetched as a plain View first, so one reference can be cast into the field, kept for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.save_Button, "field 'saveButton' and method 'onViewClicked'");
    target.saveButton = Utils.castView(view, R.id.save_Button, "field 'saveButton'", Button.class);
    saveButtonView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All four clickable views share onViewClicked, and the page tells them apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'ivDelete1' and method 'onViewClicked'");
    target.ivDelete1 = Utils.castView(view, R.id.iv_delete1, "field 'ivDelete1'", ImageView.class);
    ivDelete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use the typed lookup in one step.
    target.cell1Layout = Utils.findRequiredViewAsType(source, R.id.cell_1_layout, "field 'cell1Layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'ivDelete2' and method 'onViewClicked'");
    target.ivDelete2 = Utils.castView(view, R.id.iv_delete2, "field 'ivDelete2'", ImageView.class);
    ivDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cell2Layout = Utils.findRequiredViewAsType(source, R.id.cell_2_layout, "field 'cell2Layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete3, "field 'ivDelete3' and method 'onViewClicked'");
    target.ivDelete3 = Utils.castView(view, R.id.iv_delete3, "field 'ivDelete3'", ImageView.class);
    ivDelete3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cell3Layout = Utils.findRequiredViewAsType(source, R.id.cell_3_layout, "field 'cell3Layout'", RelativeLayout.class);
    target.cell1Linear = Utils.findRequiredViewAsType(source, R.id.cell_1_linear, "field 'cell1Linear'", LinearLayout.class);
    target.settingPasswordTips = Utils.findRequiredViewAsType(source, R.id.setting_password_tips, "field 'settingPasswordTips'", TextView.class);
  }

  @Override
  public void unbind() {
    Setting_Password_Page target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is marked unbound even if a later step throws.
    this.target = null;

    target.myNav = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etResetPwd = null;
    target.saveButton = null;
    target.ivDelete1 = null;
    target.cell1Layout = null;
    target.ivDelete2 = null;
    target.cell2Layout = null;
    target.ivDelete3 = null;
    target.cell3Layout = null;
    target.cell1Linear = null;
    target.settingPasswordTips = null;

    // Removing the listeners drops the views' references to the page, which the anonymous
    // listeners capture as target.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    ivDelete1View.setOnClickListener(null);
    ivDelete1View = null;
    ivDelete2View.setOnClickListener(null);
    ivDelete2View = null;
    ivDelete3View.setOnClickListener(null);
    ivDelete3View = null;
  }
}
