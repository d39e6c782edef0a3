/*
 * Binds the seven views the delay screen uses (navigation bar, deadline text, day and reason
 * fields, media description, submit button and reason counter) from a root view. unbind nulls the
 * same seven fields. The one-argument constructor uses the activity window's decor view as its
 * root, so it has to run after setContentView.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ExamineApplyDelayActivity_ViewBinding implements Unbinder {
  private ExamineApplyDelayActivity target;

  public ExamineApplyDelayActivity_ViewBinding(ExamineApplyDelayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups are eager: a layout lacking any of these seven ids fails here at bind time in
   * onCreate, not at first use.
   */
  public ExamineApplyDelayActivity_ViewBinding(ExamineApplyDelayActivity target, View source) {
    this.target = target;

    target.mNavView = Utils.findRequiredViewAsType(source, R.id.common_title_nav, "field 'mNavView'", MyNavView.class);
    target.timeContent = Utils.findRequiredViewAsType(source, R.id.time_content, "field 'timeContent'", TextView.class);
    target.delayContent = Utils.findRequiredViewAsType(source, R.id.delay_content, "field 'delayContent'", EditText.class);
    target.delayReason = Utils.findRequiredViewAsType(source, R.id.delay_reason, "field 'delayReason'", EditText.class);
    target.mQuestionDescriptionViews = Utils.findRequiredViewAsType(source, R.id.questionDescriptionView, "field 'mQuestionDescriptionViews'", QuestionDescriptionViews.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.delayReasonNum = Utils.findRequiredViewAsType(source, R.id.delay_reason_num, "field 'delayReasonNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamineApplyDelayActivity target = this.target;
    // Nulling this.target before the fields is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.timeContent = null;
    target.delayContent = null;
    target.delayReason = null;
    target.mQuestionDescriptionViews = null;
    target.submit = null;
    target.delayReasonNum = null;
  }
}
