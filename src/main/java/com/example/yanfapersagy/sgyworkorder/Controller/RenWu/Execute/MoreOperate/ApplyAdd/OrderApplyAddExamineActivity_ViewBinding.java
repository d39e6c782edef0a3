/*
 * Binds the views of OrderApplyAddExamineActivity using the same ids, field names and listener set
 * as the approval binding in this package. Twenty views are assigned to activity fields, and five
 * views forward debounced clicks to one onViewClicked. Two of those five, ll_introduce and
 * itemView_lookRecord, are kept only by this binding. The constructor needs the content layout in
 * place, and unbind must run at most once; it nulls the fields and removes the listeners in that
 * order.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyAdd;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class OrderApplyAddExamineActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its being null is what makes a second unbind throw.
   */
  private OrderApplyAddExamineActivity target;

  /**
   * Each view7f field holds one clicked view solely so unbind can call setOnClickListener(null) on
   * it.
   */
  private View view7f09034e;

  private View view7f090350;

  private View view7f090351;

  private View view7f0905d8;

  private View view7f09035e;

  public OrderApplyAddExamineActivity_ViewBinding(OrderApplyAddExamineActivity target) {
    // Resolves the lookup root from the activity's window, so the content view has to be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public OrderApplyAddExamineActivity_ViewBinding(final OrderApplyAddExamineActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a type mismatch throws IllegalStateException at this point, with the quoted
    // field name in the message, instead of leaving a null field.
    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_applyPerson = Utils.findRequiredViewAsType(source, R.id.tv_applyPerson, "field 'tv_applyPerson'", TextView.class);
    target.tv_applyTime = Utils.findRequiredViewAsType(source, R.id.tv_applyTime, "field 'tv_applyTime'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    // The view is fetched untyped first because it serves three uses: the cast field, the listener
    // source and the reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.itemView_addPersonCount, "field 'itemView_addPersonCount' and method 'onViewClicked'");
    target.itemView_addPersonCount = Utils.castView(view, R.id.itemView_addPersonCount, "field 'itemView_addPersonCount'", ListItemView.class);
    view7f09034e = view;
    // The base class shares one enabled flag across its listeners, so a second click before the
    // posted re-enable runs is ignored. onViewClicked must check which view was passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // itemView_error and itemView_endTime are bound for display only; this binding attaches no
    // listener to them.
    target.itemView_error = Utils.findRequiredViewAsType(source, R.id.itemView_error, "field 'itemView_error'", ListItemView.class);
    view = Utils.findRequiredView(source, R.id.itemView_choseMajor, "field 'itemView_choseMajor' and method 'onViewClicked'");
    target.itemView_choseMajor = Utils.castView(view, R.id.itemView_choseMajor, "field 'itemView_choseMajor'", ListItemView.class);
    view7f090350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemView_chosePerson, "field 'itemView_chosePerson' and method 'onViewClicked'");
    target.itemView_chosePerson = Utils.castView(view, R.id.itemView_chosePerson, "field 'itemView_chosePerson'", ListItemView.class);
    view7f090351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemView_endTime = Utils.findRequiredViewAsType(source, R.id.itemView_endTime, "field 'itemView_endTime'", ListItemView.class);
    target.executor_tv = Utils.findRequiredViewAsType(source, R.id.executor_tv, "field 'executor_tv'", TextView.class);
    target.rg_choice = Utils.findRequiredViewAsType(source, R.id.rg_choice, "field 'rg_choice'", RadioGroup.class);
    target.mQuesDesView = Utils.findRequiredViewAsType(source, R.id.questionDescriptionView, "field 'mQuesDesView'", QuestionDescriptionViews.class);
    target.mQuesDesView_onlyShow = Utils.findRequiredViewAsType(source, R.id.quesDesView_onlyShow, "field 'mQuesDesView_onlyShow'", QuestionDescriptionViews.class);
    target.mView_bottomButton = Utils.findRequiredViewAsType(source, R.id.commonMediaBottomButtonView, "field 'mView_bottomButton'", CommonMediaBottomButtonView.class);
    target.tv_applyContent = Utils.findRequiredViewAsType(source, R.id.tv_applyContent, "field 'tv_applyContent'", TextView.class);
    target.rb_agree = Utils.findRequiredViewAsType(source, R.id.rb_agree, "field 'rb_agree'", RadioButton.class);
    target.hv_applyHead = Utils.findRequiredViewAsType(source, R.id.hv_applyHead, "field 'hv_applyHead'", CustomHeadImageView.class);
    target.tv_moreDetail = Utils.findRequiredViewAsType(source, R.id.tv_moreDetail, "field 'tv_moreDetail'", TextView.class);
    target.order_audit_ll = Utils.findRequiredViewAsType(source, R.id.order_audit_ll, "field 'order_audit_ll'", LinearLayout.class);
    // No activity field exists for ll_introduce, so the description mentions only the method, and
    // view7f0905d8 is the sole reference.
    view = Utils.findRequiredView(source, R.id.ll_introduce, "method 'onViewClicked'");
    view7f0905d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // itemView_lookRecord is likewise listener-only; view7f09035e alone keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.itemView_lookRecord, "method 'onViewClicked'");
    view7f09035e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderApplyAddExamineActivity target = this.target;
    // Throws on a repeated unbind; without this guard, the listener removal below would hit null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases the bound views, and any later use of them in the
    // activity sees null.
    target.myNavView = null;
    target.tv_state = null;
    target.tv_applyPerson = null;
    target.tv_applyTime = null;
    target.tv_introduce = null;
    target.itemView_addPersonCount = null;
    target.itemView_error = null;
    target.itemView_choseMajor = null;
    target.itemView_chosePerson = null;
    target.itemView_endTime = null;
    target.executor_tv = null;
    target.rg_choice = null;
    target.mQuesDesView = null;
    target.mQuesDesView_onlyShow = null;
    target.mView_bottomButton = null;
    target.tv_applyContent = null;
    target.rb_agree = null;
    target.hv_applyHead = null;
    target.tv_moreDetail = null;
    target.order_audit_ll = null;

    // Removing the five listeners drops the anonymous classes that hold target, ending the
    // view-to-activity references this binding set up.
    view7f09034e.setOnClickListener(null);
    view7f09034e = null;
    view7f090350.setOnClickListener(null);
    view7f090350 = null;
    view7f090351.setOnClickListener(null);
    view7f090351 = null;
    view7f0905d8.setOnClickListener(null);
    view7f0905d8 = null;
    view7f09035e.setOnClickListener(null);
    view7f09035e = null;
  }
}
