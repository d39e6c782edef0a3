/*
 * Binds the views of an order-change approval screen to the activity's fields, and routes clicks
 * on three of those views to the activity's onViewClicked. The constructor finds each view by
 * resource id inside a source view. It fails with an exception if any view is absent or has the
 * wrong type. unbind reverses everything: it nulls each field the constructor assigned and
 * detaches the three click listeners, and it may succeed only once per instance.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyChange;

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

public class OrderApplyChangeApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; null afterwards marks the bindings as cleared.
   */
  private OrderApplyChangeApprovalActivity target;

  /**
   * The three clickable views are held here so unbind can remove their listeners. Two of them,
   * ll_introduce and itemView_lookRecord, have no field on the activity, so this is the only
   * reference to them.
   */
  private View chosePersonView;
  private View introduceView;
  private View lookRecordView;

  public OrderApplyChangeApprovalActivity_ViewBinding(OrderApplyChangeApprovalActivity target) {
    // Searches the whole window via the decor view. The activity's layout must already be set, or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public OrderApplyChangeApprovalActivity_ViewBinding(
          final OrderApplyChangeApprovalActivity target, View source) {
    this.target = target;

    // The quoted description appears only in the exception message when the view is missing or
    // mistyped.
    target.myNavView = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'myNavView'", MyNavView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_applyPerson =
        Utils.findRequiredViewAsType(source, R.id.tv_applyPerson, "field 'tv_applyPerson'",
          TextView.class);
    target.tv_applyTime =
        Utils.findRequiredViewAsType(source, R.id.tv_applyTime, "field 'tv_applyTime'",
          TextView.class);
    target.tv_introduce =
        Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'",
          TextView.class);
    target.itemView_addPersonCount =
        Utils.findRequiredViewAsType(source, R.id.itemView_addPersonCount,
          "field 'itemView_addPersonCount'", ListItemView.class);
    target.itemView_choseMajor =
        Utils.findRequiredViewAsType(source, R.id.itemView_choseMajor, "field 'itemView_choseMajor'",
          ListItemView.class);
    target.itemView_error =
        Utils.findRequiredViewAsType(source, R.id.itemView_error, "field 'itemView_error'",
          ListItemView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    View view = Utils.findRequiredView(source, R.id.itemView_chosePerson, "field 'itemView_chosePerson' and method 'onViewClicked'");
    target.itemView_chosePerson =
        Utils.castView(view, R.id.itemView_chosePerson,
          "field 'itemView_chosePerson'", ListItemView.class);
    chosePersonView = view;
    // ButterKnife's debouncing listener shares one enabled flag among all such listeners. A second
    // click on any of these three views is dropped until the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same handler, so onViewClicked must tell them apart
        // by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.itemView_endTime =
        Utils.findRequiredViewAsType(source, R.id.itemView_endTime, "field 'itemView_endTime'",
          ListItemView.class);
    target.executor_tv = Utils.findRequiredViewAsType(source, R.id.executor_tv, "field 'executor_tv'", TextView.class);
    target.rg_choice = Utils.findRequiredViewAsType(source, R.id.rg_choice, "field 'rg_choice'", RadioGroup.class);
    target.mQuesDesView =
        Utils.findRequiredViewAsType(source, R.id.questionDescriptionView,
          "field 'mQuesDesView'", QuestionDescriptionViews.class);
    target.mQuesDesView_onlyShow =
        Utils.findRequiredViewAsType(source, R.id.quesDesView_onlyShow,
          "field 'mQuesDesView_onlyShow'", QuestionDescriptionViews.class);
    target.mView_bottomButton =
        Utils.findRequiredViewAsType(source, R.id.commonMediaBottomButtonView,
          "field 'mView_bottomButton'", CommonMediaBottomButtonView.class);
    target.tv_applyContent =
        Utils.findRequiredViewAsType(source, R.id.tv_applyContent, "field 'tv_applyContent'",
          TextView.class);
    target.rb_agree = Utils.findRequiredViewAsType(source, R.id.rb_agree, "field 'rb_agree'", RadioButton.class);
    target.hv_applyHead =
        Utils.findRequiredViewAsType(source, R.id.hv_applyHead, "field 'hv_applyHead'",
          CustomHeadImageView.class);
    target.tv_moreDetail =
        Utils.findRequiredViewAsType(source, R.id.tv_moreDetail, "field 'tv_moreDetail'",
          TextView.class);
    target.order_audit_ll = Utils.findRequiredViewAsType(source, R.id.order_audit_ll, "field 'order_audit_ll'", LinearLayout.class);
    // This view is bound only for its click; nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_introduce, "method 'onViewClicked'");
    introduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same wiring as ll_introduce: click only, with the view kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.itemView_lookRecord, "method 'onViewClicked'");
    lookRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderApplyChangeApprovalActivity target = this.target;
    // A second unbind throws rather than silently doing nothing, because the target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure partway through still leaves this binding marked as
    // unbound.
    this.target = null;

    target.myNavView = null;
    target.tv_state = null;
    target.tv_applyPerson = null;
    target.tv_applyTime = null;
    target.tv_introduce = null;
    target.itemView_addPersonCount = null;
    target.itemView_choseMajor = null;
    target.itemView_error = null;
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

    // Each anonymous listener captures the activity. Removing the listeners keeps views that
    // outlive the activity from holding it reachable.
    chosePersonView.setOnClickListener(null);
    chosePersonView = null;
    introduceView.setOnClickListener(null);
    introduceView = null;
    lookRecordView.setOnClickListener(null);
    lookRecordView = null;
  }
}
