/*
 * Wires the views of ExamineChoseCustomObjectSearchActivity into its fields and routes clicks to
 * its onViewClicked, then undoes both in unbind. The one-argument constructor binds against the
 * activity's window decor view. The two-argument constructor looks up each id inside source,
 * failing when a required view is missing or has the wrong type. It keeps the cancel and sure
 * views so that unbind can clear their listeners, and unbind may run only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class ExamineChoseCustomObjectSearchActivity_ViewBinding implements Unbinder {
  private ExamineChoseCustomObjectSearchActivity target;

  private View tvCancelView;

  private View tvSureView;

  public ExamineChoseCustomObjectSearchActivity_ViewBinding(
      ExamineChoseCustomObjectSearchActivity target) {
    // The decor view holds the content only after the activity has called setContentView, so this
    // constructor must run after that call.
    this(target, target.getWindow().getDecorView());
  }

  public ExamineChoseCustomObjectSearchActivity_ViewBinding(
      final ExamineChoseCustomObjectSearchActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    // Cancel and sure both call the same onViewClicked, so the activity has to tell them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_no_obj_tip = Utils.findRequiredViewAsType(source, R.id.tv_no_obj_tip, "field 'tv_no_obj_tip'", TextView.class);
    target.verticalRecyclerView = Utils.findRequiredViewAsType(source, R.id.verticalRecyclerView, "field 'verticalRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClicked'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamineChoseCustomObjectSearchActivity target = this.target;
    // Setting target to null before clearing the fields makes any second unbind call fail here
    // instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tv_cancel = null;
    target.ll_root = null;
    target.tv_class_name = null;
    target.tv_no_obj_tip = null;
    target.verticalRecyclerView = null;
    target.tv_sure = null;

    // Clearing the listeners drops the anonymous classes that still hold the activity through the
    // final target.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
