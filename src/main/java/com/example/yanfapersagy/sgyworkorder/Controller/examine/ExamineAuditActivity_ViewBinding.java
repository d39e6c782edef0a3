/*
 * Binds ExamineAuditActivity's navigation view, list and bottom bar from its window, and wires the
 * commit button's clicks to onViewClicked. unbind nulls the fields and detaches that listener.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ExamineAuditActivity_ViewBinding implements Unbinder {
  private ExamineAuditActivity target;

  /**
   * The commit button has no field on the activity. This reference is kept only so unbind can
   * remove its listener.
   */
  private View commitView;

  public ExamineAuditActivity_ViewBinding(ExamineAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamineAuditActivity_ViewBinding(final ExamineAuditActivity target, View source) {
    this.target = target;

    View view;
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav_root, "field 'mNavView'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
    // Looked up without a cast, since the view is only needed to attach a listener.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the clicked view is not passed on, and the
        // listener ignores repeat taps until the main thread re-enables clicks.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExamineAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.mRecyclerView = null;
    target.bottom_ll = null;

    // Detaching the listener releases the captured activity from the button.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
