/*
 * Attaches ExamineChoseObjectActivity's view fields to the views in its layout and sends clicks on
 * three text views to the activity's single onViewClicked method. unbind reverses this. The
 * constructor looks each view up by id under a root view and writes it into the activity's fields.
 * The clickable views are also kept here so their listeners can be removed later. unbind works
 * once after binding, and a second call throws because target is already null.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ExamineChoseObjectActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private ExamineChoseObjectActivity target;

  /**
   * The tv_add_obj view, kept so unbind can still detach its listener after the activity's field
   * has been nulled.
   */
  private View view7f0a0310;

  private View view7f0a0302;

  private View view7f0a0303;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's window can be
   * found.
   */
  public ExamineChoseObjectActivity_ViewBinding(ExamineChoseObjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamineChoseObjectActivity_ViewBinding(final ExamineChoseObjectActivity target, View source) {
    this.target = target;

    View view;
    target.my_Nav = Utils.findRequiredViewAsType(source, R.id.my_Nav, "field 'my_Nav'", MyNavView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_add_obj = Utils.findRequiredViewAsType(source, R.id.ll_add_obj, "field 'll_add_obj'", LinearLayout.class);
    // findRequiredView throws IllegalStateException naming this field and method if the id is
    // missing under source, and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_add_obj, "field 'tv_add_obj' and method 'onViewClicked'");
    target.tv_add_obj = Utils.castView(view, R.id.tv_add_obj, "field 'tv_add_obj'", TextView.class);
    view7f0a0310 = view;
    // All three listeners call the same onViewClicked, so the activity must tell the clicks apart
    // by the clicked view's id. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onViewClicked'");
    target.tv_tips = Utils.castView(view, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    view7f0a0302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_question, "field 'tv_add_question' and method 'onViewClicked'");
    target.tv_add_question = Utils.castView(view, R.id.tv_add_question, "field 'tv_add_question'", TextView.class);
    view7f0a0303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamineChoseObjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_Nav = null;
    target.recyclerView = null;
    target.ll_add_obj = null;
    target.tv_add_obj = null;
    target.tv_tips = null;
    target.tv_add_question = null;

    // Clearing each listener stops these views from calling back into the released activity.
    view7f0a0310.setOnClickListener(null);
    view7f0a0310 = null;
    view7f0a0302.setOnClickListener(null);
    view7f0a0302 = null;
    view7f0a0303.setOnClickListener(null);
    view7f0a0303 = null;
  }
}
