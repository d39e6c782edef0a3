/*
 * Fills Setting_Phone_Page's view fields by looking up each id under a root view. It sends clicks
 * on the delete icon, the send-code link and the save button to the page's onViewClicked through
 * debouncing listeners. Every lookup is required, so a missing id fails the binding. unbind nulls
 * each field, detaches the three listeners and refuses to run twice.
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

public class Setting_Phone_Page_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks a binding already cleared.
   */
  private Setting_Phone_Page target;

  /**
   * The three clickable views are kept here, so unbind can detach their listeners after it nulls
   * the page's fields.
   */
  private View phoneDeleteView;

  private View sendYanZhengMaView;

  private View saveButtonView;

  public Setting_Phone_Page_ViewBinding(Setting_Phone_Page target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Setting_Phone_Page_ViewBinding(final Setting_Phone_Page target, View source) {
    this.target = target;

    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_Et, "field 'phoneEt'", EditText.class);
    View view;
    // Fetched untyped first, so the same reference serves the cast, the stored field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.phone_delete, "field 'phoneDelete' and method 'onViewClicked'");
    target.phoneDelete = Utils.castView(view, R.id.phone_delete, "field 'phoneDelete'", ImageView.class);
    phoneDeleteView = view;
    // Debounced: a click soon after another is dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cellBottomLine1 = Utils.findRequiredViewAsType(source, R.id.cell_Bottom_Line1, "field 'cellBottomLine1'", TextView.class);
    target.cell1Layout = Utils.findRequiredViewAsType(source, R.id.cell_1_layout, "field 'cell1Layout'", RelativeLayout.class);
    target.UserCode = Utils.findRequiredViewAsType(source, R.id.UserCode, "field 'UserCode'", EditText.class);
    target.cell2Layout = Utils.findRequiredViewAsType(source, R.id.cell_2_layout, "field 'cell2Layout'", RelativeLayout.class);
    target.cell3Layout = Utils.findRequiredViewAsType(source, R.id.cell_3_layout, "field 'cell3Layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sendYanZhengMa, "field 'sendYanZhengMa' and method 'onViewClicked'");
    target.sendYanZhengMa = Utils.castView(view, R.id.sendYanZhengMa, "field 'sendYanZhengMa'", TextView.class);
    sendYanZhengMaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field and id names differ from the others (save_Button), and the lookup uses exactly these
    // strings.
    view = Utils.findRequiredView(source, R.id.save_Button, "field 'save_Button' and method 'onViewClicked'");
    target.save_Button = Utils.castView(view, R.id.save_Button, "field 'save_Button'", Button.class);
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
    Setting_Phone_Page target = this.target;
    // Guards against a double unbind, which would otherwise hit the nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.phoneEt = null;
    target.phoneDelete = null;
    target.cellBottomLine1 = null;
    target.cell1Layout = null;
    target.UserCode = null;
    target.cell2Layout = null;
    target.cell3Layout = null;
    target.sendYanZhengMa = null;
    target.save_Button = null;

    // Detaching the listeners releases the page, which each anonymous listener holds as target.
    phoneDeleteView.setOnClickListener(null);
    phoneDeleteView = null;
    sendYanZhengMaView.setOnClickListener(null);
    sendYanZhengMaView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
