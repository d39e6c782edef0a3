/*
 * Binds ExamineHandleDetailActivity's navigation view, list, submit button and bottom bar from its
 * window, and forwards submit clicks to the activity's onViewClicked, which takes no argument.
 * unbind nulls the fields and detaches the listener.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ExamineHandleDetailActivity_ViewBinding implements Unbinder {
  private ExamineHandleDetailActivity target;

  /**
   * Held apart from target.btnSubmit so the listener can be removed after that field is cleared.
   */
  private View btnSubmitView;

  public ExamineHandleDetailActivity_ViewBinding(ExamineHandleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamineHandleDetailActivity_ViewBinding(final ExamineHandleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Lookups use nav_view and recycler_view, which differ from the ids in the other examine
    // screens. Each lookup throws if its view is missing.
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavView'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, so this onViewClicked serves the submit button alone.
        // Repeat taps are dropped until the main thread re-enables clicks.
        target.onViewClicked();
      }
    });
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExamineHandleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.mRecyclerView = null;
    target.btnSubmit = null;
    target.bottomLl = null;

    // Clearing the listener stops the button from keeping the activity reachable.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
