/*
 * Connects OfficialAccountsActivity's annotated fields to the views in its layout, and routes
 * clicks on the copy and save buttons to onViewClicked; unbind undoes all of it. The required
 * lookups throw when an id is missing from the layout or the view has the wrong type, and a second
 * unbind throws IllegalStateException.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class OfficialAccountsActivity_ViewBinding implements Unbinder {
  private OfficialAccountsActivity target;

  /**
   * Holds the copy button so that unbind can still detach its listener after the target's fields
   * are nulled.
   */
  private View view7f090777;

  private View view7f090779;

  @UiThread
  public OfficialAccountsActivity_ViewBinding(OfficialAccountsActivity target) {
    // The one-argument form searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialAccountsActivity_ViewBinding(final OfficialAccountsActivity target, View source) {
    this.target = target;

    View view;
    target.offcialAccountTv = Utils.findRequiredViewAsType(source, R.id.offcial_account_tv, "field 'offcialAccountTv'", TextView.class);
    target.myNav = Utils.findRequiredViewAsType(source, R.id.my_nav_view, "field 'myNav'", MyNavView.class);
    view = Utils.findRequiredView(source, R.id.offcial_account_copy, "field 'offcialAccountCopy' and method 'onViewClicked'");
    target.offcialAccountCopy = Utils.castView(view, R.id.offcial_account_copy, "field 'offcialAccountCopy'", TextView.class);
    view7f090777 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // released on the main thread, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.offcialAccountQrcode = Utils.findRequiredViewAsType(source, R.id.offcial_account_qrcode, "field 'offcialAccountQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.offcial_account_save, "field 'offcialAccountSave' and method 'onViewClicked'");
    target.offcialAccountSave = Utils.castView(view, R.id.offcial_account_save, "field 'offcialAccountSave'", TextView.class);
    view7f090779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfficialAccountsActivity target = this.target;
    // Clearing target before anything else makes a second call fail at this check instead of
    // repeating the work on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offcialAccountTv = null;
    target.myNav = null;
    target.offcialAccountCopy = null;
    target.offcialAccountQrcode = null;
    target.offcialAccountSave = null;

    view7f090777.setOnClickListener(null);
    view7f090777 = null;
    view7f090779.setOnClickListener(null);
    view7f090779 = null;
  }
}
