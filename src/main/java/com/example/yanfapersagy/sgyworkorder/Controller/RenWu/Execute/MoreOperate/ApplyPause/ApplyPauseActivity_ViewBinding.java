/*
 * Binds the three views of ApplyPauseActivity by resource id into its fields and clears them again
 * on unbind. Utils.findRequiredViewAsType fails with a message naming the field when a view is
 * missing or has another type.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyPause;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ApplyPauseActivity_ViewBinding implements Unbinder {
  private ApplyPauseActivity target;

  public ApplyPauseActivity_ViewBinding(ApplyPauseActivity target) {
    // Uses the window's decor view, the whole window content, as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyPauseActivity_ViewBinding(ApplyPauseActivity target, View source) {
    this.target = target;

    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    target.mQuesDesView = Utils.findRequiredViewAsType(source, R.id.questionDescriptionView, "field 'mQuesDesView'", QuestionDescriptionViews.class);
    target.mView_bottomButton = Utils.findRequiredViewAsType(source, R.id.commonMediaBottomButtonView, "field 'mView_bottomButton'", CommonMediaBottomButtonView.class);
  }

  @Override
  public void unbind() {
    ApplyPauseActivity target = this.target;
    // A second unbind throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.myNavView = null;
    target.mQuesDesView = null;
    target.mView_bottomButton = null;
  }
}
