/*
 * Looks up the views of an OrderApplyAddActivity by id, assigns them to the activity's fields and
 * sends clicks on three list items to the activity's onViewClicked. The two-argument constructor
 * does every lookup from a given root view; the one-argument form uses the activity window's decor
 * view as that root. unbind later clears the assigned fields and removes the click listeners. This
 * object keeps the activity and the three clickable views so that unbind can still reach them.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyAdd;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonNumberControl;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class OrderApplyAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null; a null here is how a repeated unbind
   * is detected.
   */
  private OrderApplyAddActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the next two fields serve the same
   * purpose.
   */
  private View view7f0900a7;

  private View view7f0900a6;

  private View view7f0900a5;

  public OrderApplyAddActivity_ViewBinding(OrderApplyAddActivity target) {
    // Uses the decor view as the lookup root, so the content layout must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public OrderApplyAddActivity_ViewBinding(final OrderApplyAddActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException naming the quoted field when the id is
    // missing from source or the view has another type. A layout change therefore fails at bind
    // time rather than leaving a null field.
    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    target.layoutTaskNonet = Utils.findRequiredViewAsType(source, R.id.layout_task_nonet, "field 'layoutTaskNonet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.apply_add_num, "field 'applyAddNum' and method 'onViewClicked'");
    target.applyAddNum = Utils.castView(view, R.id.apply_add_num, "field 'applyAddNum'", ListItemView.class);
    view7f0900a7 = view;
    // All three listeners call the same onViewClicked, so the activity must tell the views apart
    // from the passed view. The debouncing base class drops a click that arrives before its
    // re-enable step, posted to the main thread, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_add_major, "field 'applyAddMajor' and method 'onViewClicked'");
    target.applyAddMajor = Utils.castView(view, R.id.apply_add_major, "field 'applyAddMajor'", ListItemView.class);
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_add_executor, "field 'applyAddExecutor' and method 'onViewClicked'");
    target.applyAddExecutor = Utils.castView(view, R.id.apply_add_executor, "field 'applyAddExecutor'", ListItemView.class);
    view7f0900a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mQuesDesView = Utils.findRequiredViewAsType(source, R.id.questionDescriptionView, "field 'mQuesDesView'", QuestionDescriptionViews.class);
    target.mView_bottomButton = Utils.findRequiredViewAsType(source, R.id.commonMediaBottomButtonView, "field 'mView_bottomButton'", CommonMediaBottomButtonView.class);
    target.applyPersonNum = Utils.findRequiredViewAsType(source, R.id.apply_person_num, "field 'applyPersonNum'", CommonNumberControl.class);
  }

  @Override
  public void unbind() {
    OrderApplyAddActivity target = this.target;
    // A second unbind throws here instead of going on to call setOnClickListener on view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNavView = null;
    target.layoutTaskNonet = null;
    target.applyAddNum = null;
    target.applyAddMajor = null;
    target.applyAddExecutor = null;
    target.mQuesDesView = null;
    target.mView_bottomButton = null;
    target.applyPersonNum = null;

    // Removing each listener drops the anonymous class that captures target, so these views no
    // longer reference the activity through this binding.
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
  }
}
