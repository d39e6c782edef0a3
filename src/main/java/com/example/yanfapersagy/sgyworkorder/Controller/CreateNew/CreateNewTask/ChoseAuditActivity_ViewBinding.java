/*
 * Binds ChoseAuditActivity's header, chip container, list and layout fields by view id. It also
 * routes the add and confirm buttons to onViewClicked, and unbind reverses both steps. Through
 * ButterKnife's Utils, a missing view or a view of the wrong type fails with a message naming the
 * field or method.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.WordWrapView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.CustomListView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ChoseAuditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private ChoseAuditActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View viewAdd;

  private View viewButton;

  public ChoseAuditActivity_ViewBinding(ChoseAuditActivity target) {
    // Binds against the activity window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ChoseAuditActivity_ViewBinding(final ChoseAuditActivity target, View source) {
    this.target = target;

    target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav_view_header, "field 'mNavView'", MyNavView.class);
    target.mWrapView = Utils.findRequiredViewAsType(source, R.id.chose_audit_recycler, "field 'mWrapView'", WordWrapView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.chose_audit_lv, "field 'mListView'", CustomListView.class);
    target.chose_audit_relative = Utils.findRequiredViewAsType(source, R.id.chose_audit_relative, "field 'chose_audit_relative'", RelativeLayout.class);
    viewAdd = Utils.findRequiredView(source, R.id.chose_audit_add, "method 'onViewClicked'");
    // The debouncing listener drops a repeat click that lands before it resets, so a quick double
    // tap does not call onViewClicked twice.
    viewAdd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewButton = Utils.findRequiredView(source, R.id.chose_audit_button, "method 'onViewClicked'");
    viewButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoseAuditActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.mWrapView = null;
    target.mListView = null;
    target.chose_audit_relative = null;

    // Detaching the listeners drops their references to the activity.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewButton.setOnClickListener(null);
    viewButton = null;
  }
}
