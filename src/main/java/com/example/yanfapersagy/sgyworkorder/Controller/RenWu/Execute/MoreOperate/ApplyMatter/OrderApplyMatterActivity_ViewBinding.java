/*
 * Finds the nav bar, description view, media button bar and no-network layout under the root view
 * and assigns them to the activity's @BindView fields. No listeners are attached, so unbind only
 * has to null those four fields. The one-argument constructor searches the window decor view, so
 * it needs the content view already set. Each binding can be released once; a second unbind
 * throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyMatter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class OrderApplyMatterActivity_ViewBinding implements Unbinder {
  private OrderApplyMatterActivity target;

  public OrderApplyMatterActivity_ViewBinding(OrderApplyMatterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if the id is missing or the view is not of the expected
   * class.
   */
  public OrderApplyMatterActivity_ViewBinding(OrderApplyMatterActivity target, View source) {
    this.target = target;

    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    target.mQuesDesView = Utils.findRequiredViewAsType(source, R.id.questionDescriptionView, "field 'mQuesDesView'", QuestionDescriptionViews.class);
    target.mView_bottomButton = Utils.findRequiredViewAsType(source, R.id.commonMediaBottomButtonView, "field 'mView_bottomButton'", CommonMediaBottomButtonView.class);
    target.layoutTaskNonet = Utils.findRequiredViewAsType(source, R.id.layout_task_nonet, "field 'layoutTaskNonet'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderApplyMatterActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNavView = null;
    target.mQuesDesView = null;
    target.mView_bottomButton = null;
    target.layoutTaskNonet = null;
  }
}
