/*
 * Attaches Common_Select_Page's filter layout views and sends taps on the reset and confirm
 * buttons to its onViewClicked. The two buttons get listeners but no fields. Their views are held
 * here only so unbind can detach those listeners after nulling the fields.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class Common_Select_Page_ViewBinding implements Unbinder {
  private Common_Select_Page target;

  private View resetButtonView;
  private View sureButtonView;

  public Common_Select_Page_ViewBinding(Common_Select_Page target) {
    this(target, target.getWindow().getDecorView());
  }

  public Common_Select_Page_ViewBinding(final Common_Select_Page target, View source) {
    this.target = target;

    View view;
    target.linearFilter = Utils.findRequiredViewAsType(source, R.id.linear_filter, "field 'linearFilter'", LinearLayout.class);
    target.linearFilter2 = Utils.findRequiredViewAsType(source, R.id.linear_filter2, "field 'linearFilter2'", LinearLayout.class);
    // lineFilter is bound as a plain View, so no type cast is checked.
    target.lineFilter = Utils.findRequiredView(source, R.id.line_filter, "field 'lineFilter'");
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    // The description names only the method, because this button has no matching field on the
    // page.
    view = Utils.findRequiredView(source, R.id.reset_Button, "method 'onViewClicked'");
    resetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_Button, "method 'onViewClicked'");
    sureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Common_Select_Page target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearFilter = null;
    target.linearFilter2 = null;
    target.lineFilter = null;
    target.tvSort = null;
    target.tvFilter = null;

    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
