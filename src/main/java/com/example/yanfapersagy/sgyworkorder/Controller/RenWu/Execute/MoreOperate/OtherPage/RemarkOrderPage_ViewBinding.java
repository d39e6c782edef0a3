/*
 * Binds RemarkOrderPage's views and its problem-type row click, using ButterKnife's internal
 * helpers. The constructor looks up five required views by id under a source view, keeps the
 * clickable row and routes its clicks to target.onViewClicked. unbind() nulls the target's fields
 * and detaches that click listener.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.GoToTopView.BackToTopView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class RemarkOrderPage_ViewBinding implements Unbinder {
  private RemarkOrderPage target;

  private View itemViewQuestionClickListenerView;

  public RemarkOrderPage_ViewBinding(RemarkOrderPage target) {
    // Without an explicit source, views are found under the window's decor view, so setContentView
    // must run first.
    this(target, target.getWindow().getDecorView());
  }

  public RemarkOrderPage_ViewBinding(final RemarkOrderPage target, View source) {
    this.target = target;

    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.goToTopView = Utils.findRequiredViewAsType(source, R.id.goToTopView, "field 'goToTopView'", BackToTopView.class);
    target.mQuesDesView = Utils.findRequiredViewAsType(source, R.id.questionDescriptionView, "field 'mQuesDesView'", QuestionDescriptionViews.class);
    target.mView_bottomButton = Utils.findRequiredViewAsType(source, R.id.commonMediaBottomButtonView, "field 'mView_bottomButton'", CommonMediaBottomButtonView.class);
    View view;
    // The lookup message names both the field and the method, so a missing row reports both uses.
    view = Utils.findRequiredView(source, R.id.itemView_question, "field 'itemView_question' and method 'onViewClicked'");
    target.itemView_question = Utils.castView(view, R.id.itemView_question, "field 'itemView_question'", ListItemView.class);
    // The view is kept so unbind() can remove the listener after the target field has been
    // cleared.
    itemViewQuestionClickListenerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemarkOrderPage target = this.target;
    // The cleared target marks the binding as spent; a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.goToTopView = null;
    target.mQuesDesView = null;
    target.mView_bottomButton = null;
    target.itemView_question = null;

    // Removing the listener stops the row from holding the click lambda, which keeps a reference
    // to the target.
    itemViewQuestionClickListenerView.setOnClickListener(null);
    itemViewQuestionClickListenerView = null;
  }
}
