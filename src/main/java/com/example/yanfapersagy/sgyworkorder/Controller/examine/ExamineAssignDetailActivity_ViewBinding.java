/*
 * Connects an ExamineAssignDetailActivity to its layout. It looks up the navigation bar, the list
 * and two clickable views, stores them in the activity's fields and sends both clicks to one
 * handler. Every lookup is required and fails if its id is absent, so the layout must be set
 * before the constructor runs. unbind reverses this work and may run only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ExamineAssignDetailActivity_ViewBinding implements Unbinder {
  private ExamineAssignDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners. The assign view has no field on the
   * activity.
   */
  private View appealView;
  private View assignView;

  @UiThread
  public ExamineAssignDetailActivity_ViewBinding(ExamineAssignDetailActivity target) {
    // With no explicit source, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineAssignDetailActivity_ViewBinding(final ExamineAssignDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav_root, "field 'mNavView'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_examine_assign_detail_appeal, "field 'activityExamineAssignDetailAppeal' and method 'onViewClicked'");
    target.activityExamineAssignDetailAppeal = Utils.castView(view, R.id.activity_examine_assign_detail_appeal, "field 'activityExamineAssignDetailAppeal'", TextView.class);
    appealView = view;
    // Both clicks call the same onViewClicked and pass the clicked view, so the handler can tell
    // the two apart by that view. The debouncing listener ignores taps that follow in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_examine_assign_detail_assgin, "method 'onViewClicked'");
    assignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineAssignDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.mRecyclerView = null;
    target.activityExamineAssignDetailAppeal = null;

    appealView.setOnClickListener(null);
    appealView = null;
    assignView.setOnClickListener(null);
    assignView = null;
  }
}
