/*
 * Connects the activity's view fields to the views with the matching ids and clears them again on
 * unbind. The two-argument constructor finds each view under the given root, and the one-argument
 * form uses the activity window's decor view as that root. unbind nulls each field so the activity
 * no longer holds those views.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ChoseView.ChoosePersonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonNumberControl;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class NodeApplyDelayActivity_ViewBinding implements Unbinder {
  private NodeApplyDelayActivity target;

  public NodeApplyDelayActivity_ViewBinding(NodeApplyDelayActivity target) {
    // The decor view is the root of the whole window, so lookups cover the content set by
    // setContentView, provided that content was set first.
    this(target, target.getWindow().getDecorView());
  }

  public NodeApplyDelayActivity_ViewBinding(NodeApplyDelayActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or its view has
    // another type.
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'mNavView'", MyNavView.class);
    target.mNumberControl = Utils.findRequiredViewAsType(source, R.id.apply_delay_day, "field 'mNumberControl'", CommonNumberControl.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.apply_delay_end_time, "field 'mEndTime'", TextView.class);
    target.mApplyDelayDayTv = Utils.findRequiredViewAsType(source, R.id.apply_delay_day_tv, "field 'mApplyDelayDayTv'", TextView.class);
    target.mApplyDelayTv = Utils.findRequiredViewAsType(source, R.id.apply_delay_tv, "field 'mApplyDelayTv'", TextView.class);
    target.mChangePersonView = Utils.findRequiredViewAsType(source, R.id.change_person_ll, "field 'mChangePersonView'", ChoosePersonView.class);
    target.mQuestionDescriptionViews = Utils.findRequiredViewAsType(source, R.id.questionDescriptionView, "field 'mQuestionDescriptionViews'", QuestionDescriptionViews.class);
    target.mView_bottomButton = Utils.findRequiredViewAsType(source, R.id.commonMediaBottomButtonView, "field 'mView_bottomButton'", CommonMediaBottomButtonView.class);
  }

  @Override
  public void unbind() {
    NodeApplyDelayActivity target = this.target;
    // A second unbind throws, because target has already been set to null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.mNumberControl = null;
    target.mEndTime = null;
    target.mApplyDelayDayTv = null;
    target.mApplyDelayTv = null;
    target.mChangePersonView = null;
    target.mQuestionDescriptionViews = null;
    target.mView_bottomButton = null;
  }
}
