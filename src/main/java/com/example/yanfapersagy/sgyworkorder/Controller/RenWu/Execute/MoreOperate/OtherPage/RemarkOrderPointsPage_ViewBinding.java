/*
 * Attaches the three views of a RemarkOrderPointsPage to its fields, and unbind detaches them
 * again. The one-argument constructor searches under the activity window's decor view, while the
 * two-argument one searches under any root it is given. Each binding object can be unbound only
 * once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class RemarkOrderPointsPage_ViewBinding implements Unbinder {
  private RemarkOrderPointsPage target;

  public RemarkOrderPointsPage_ViewBinding(RemarkOrderPointsPage target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemarkOrderPointsPage_ViewBinding(RemarkOrderPointsPage target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the source tree or the view has a
    // different type, so the layout must contain all three ids.
    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.mQuesDesView = Utils.findRequiredViewAsType(source, R.id.questionDescriptionView, "field 'mQuesDesView'", QuestionDescriptionViews.class);
    target.mView_bottomButton = Utils.findRequiredViewAsType(source, R.id.commonMediaBottomButtonView, "field 'mView_bottomButton'", CommonMediaBottomButtonView.class);
  }

  @Override
  public void unbind() {
    RemarkOrderPointsPage target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.mQuesDesView = null;
    target.mView_bottomButton = null;
  }
}
