/*
 * Fills the three views that OrderApplyPauseActivity declares with @BindView (navigation bar,
 * description editor and media button bar) from its layout, and clears them again in unbind. No
 * click listeners are attached here, because the activity installs its own through myNavView. The
 * one-argument constructor searches the decor view, so it must run after setContentView.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyEnd;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class OrderApplyPauseActivity_ViewBinding implements Unbinder {
  private OrderApplyPauseActivity target;

  public OrderApplyPauseActivity_ViewBinding(OrderApplyPauseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderApplyPauseActivity_ViewBinding(OrderApplyPauseActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if any of the three ids is missing from source or holds a view
    // of another type.
    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    target.mQuesDesView = Utils.findRequiredViewAsType(source, R.id.questionDescriptionView, "field 'mQuesDesView'", QuestionDescriptionViews.class);
    target.mView_bottomButton = Utils.findRequiredViewAsType(source, R.id.commonMediaBottomButtonView, "field 'mView_bottomButton'", CommonMediaBottomButtonView.class);
  }

  @Override
  public void unbind() {
    OrderApplyPauseActivity target = this.target;
    // target also serves as the bound flag, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNavView = null;
    target.mQuesDesView = null;
    target.mView_bottomButton = null;
  }
}
