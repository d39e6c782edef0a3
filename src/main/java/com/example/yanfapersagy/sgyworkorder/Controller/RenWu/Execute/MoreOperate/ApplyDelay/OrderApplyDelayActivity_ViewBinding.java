/*
 * Binds the views and click handlers of OrderApplyDelayActivity and releases them again. The
 * constructor looks up six views under a root view, casts them into the activity's fields, and
 * sends taps on the two list items to the same target.onViewClicked. unbind undoes this and may be
 * called only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyDelay;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class OrderApplyDelayActivity_ViewBinding implements Unbinder {
  private OrderApplyDelayActivity target;

  private View view7f0900a8;

  private View view7f090357;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public OrderApplyDelayActivity_ViewBinding(OrderApplyDelayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderApplyDelayActivity_ViewBinding(final OrderApplyDelayActivity target, View source) {
    this.target = target;

    View view;
    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    target.layoutTaskNonet = Utils.findRequiredViewAsType(source, R.id.layout_task_nonet, "field 'layoutTaskNonet'", RelativeLayout.class);
    target.mQuesDesView = Utils.findRequiredViewAsType(source, R.id.questionDescriptionView, "field 'mQuesDesView'", QuestionDescriptionViews.class);
    target.mView_bottomButton = Utils.findRequiredViewAsType(source, R.id.commonMediaBottomButtonView, "field 'mView_bottomButton'", CommonMediaBottomButtonView.class);
    // findRequiredView fails at once if the id is missing from the layout. The description string
    // names the field and method that depend on it, for the error message.
    view = Utils.findRequiredView(source, R.id.apply_add_time, "field 'applyAddTime' and method 'onViewClicked'");
    target.applyAddTime = Utils.castView(view, R.id.apply_add_time, "field 'applyAddTime'", ListItemView.class);
    // Keeps this view so unbind can detach its listener later.
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemView_delayReason, "field 'itemView_delayReason' and method 'onViewClicked'");
    target.itemView_delayReason = Utils.castView(view, R.id.itemView_delayReason, "field 'itemView_delayReason'", ListItemView.class);
    view7f090357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderApplyDelayActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNavView = null;
    target.layoutTaskNonet = null;
    target.mQuesDesView = null;
    target.mView_bottomButton = null;
    target.applyAddTime = null;
    target.itemView_delayReason = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f090357.setOnClickListener(null);
    view7f090357 = null;
  }
}
