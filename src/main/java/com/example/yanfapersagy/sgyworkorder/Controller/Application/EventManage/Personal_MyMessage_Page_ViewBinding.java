/*
 * Connects a Personal_MyMessage_Page to its views. The constructor looks up the three empty-state
 * views and the delete button in the source view and sends button clicks to onViewClicked. unbind
 * clears those field references and the button's listener so the page is no longer held through
 * them.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class Personal_MyMessage_Page_ViewBinding implements Unbinder {
  private Personal_MyMessage_Page target;

  private View messageDeleteBtn;

  public Personal_MyMessage_Page_ViewBinding(Personal_MyMessage_Page target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Personal_MyMessage_Page_ViewBinding(final Personal_MyMessage_Page target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if its id is missing from the
    // layout.
    target.ivLayoutNodata = Utils.findRequiredViewAsType(source, R.id.iv_layout_nodata, "field 'ivLayoutNodata'", ImageView.class);
    target.tvLayoutNodata = Utils.findRequiredViewAsType(source, R.id.tv_layout_nodata, "field 'tvLayoutNodata'", TextView.class);
    target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.message_delete_btn, "method 'onViewClicked'");
    messageDeleteBtn = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap sends one delete request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Personal_MyMessage_Page target = this.target;
    // unbind may only be called once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLayoutNodata = null;
    target.tvLayoutNodata = null;
    target.layoutNodata = null;

    messageDeleteBtn.setOnClickListener(null);
    messageDeleteBtn = null;
  }
}
