/*
 * Connects ExamineChoseCustomObjectActivity to its layout. Two lists, a confirm button, an
 * empty-state tip, the root container and the navigation view become fields, and clicks on the
 * confirm button go to onViewClicked together with the clicked view. unbind nulls all six fields
 * and then removes the listener through a reference it kept privately.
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

public class ExamineChoseCustomObjectActivity_ViewBinding implements Unbinder {
  private ExamineChoseCustomObjectActivity target;

  /**
   * Lives until unbind so the listener can still be removed after the activity's tv_sure is
   * nulled.
   */
  private View tv_sureView;

  public ExamineChoseCustomObjectActivity_ViewBinding(ExamineChoseCustomObjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamineChoseCustomObjectActivity_ViewBinding(final ExamineChoseCustomObjectActivity target, View source) {
    // target is final because the click listener below captures it.
    this.target = target;

    View view;
    target.horizontalRecyclerView = Utils.findRequiredViewAsType(source, R.id.horizontalRecyclerView, "field 'horizontalRecyclerView'", RecyclerView.class);
    target.verticalRecyclerView = Utils.findRequiredViewAsType(source, R.id.verticalRecyclerView, "field 'verticalRecyclerView'", RecyclerView.class);
    // Fetched once, then both cast into tv_sure and given the listener, so the field and the
    // listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClicked'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tv_sureView = view;
    // Debounced, so a second tap before the main thread re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run in order, and a missing view here throws after the confirm listener is already
    // attached.
    target.tv_no_obj_tip = Utils.findRequiredViewAsType(source, R.id.tv_no_obj_tip, "field 'tv_no_obj_tip'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.my_Nav = Utils.findRequiredViewAsType(source, R.id.my_Nav, "field 'my_Nav'", MyNavView.class);
  }

  @Override
  public void unbind() {
    ExamineChoseCustomObjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horizontalRecyclerView = null;
    target.verticalRecyclerView = null;
    target.tv_sure = null;
    target.tv_no_obj_tip = null;
    target.ll_root = null;
    target.my_Nav = null;

    // Without this step the button would keep the listener and, through it, the activity.
    tv_sureView.setOnClickListener(null);
    tv_sureView = null;
  }
}
