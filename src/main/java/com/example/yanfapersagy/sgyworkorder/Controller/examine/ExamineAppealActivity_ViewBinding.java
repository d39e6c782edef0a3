/*
 * Binds the appeal screen's navigation bar, text field, counter and media description view from a
 * root view, and nulls the same four on unbind. The one-argument constructor roots the lookup at
 * the activity window's decor view.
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

public class ExamineAppealActivity_ViewBinding implements Unbinder {
  private ExamineAppealActivity target;

  public ExamineAppealActivity_ViewBinding(ExamineAppealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamineAppealActivity_ViewBinding(ExamineAppealActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType resolves an id under source and casts it to the given class. The
    // quoted field name is what the thrown error reports if the view is absent.
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.common_title_nav, "field 'mNavView'", MyNavView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.item_patrol_cell2_content, "field 'mEditText'", EditText.class);
    target.mNumTextView = Utils.findRequiredViewAsType(source, R.id.item_patrol_cell2_num, "field 'mNumTextView'", TextView.class);
    target.mQuestionDescriptionViews = Utils.findRequiredViewAsType(source, R.id.questionDescriptionView, "field 'mQuestionDescriptionViews'", QuestionDescriptionViews.class);
  }

  @Override
  public void unbind() {
    ExamineAppealActivity target = this.target;
    // Clearing target first makes any repeated unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.mEditText = null;
    target.mNumTextView = null;
    target.mQuestionDescriptionViews = null;
  }
}
