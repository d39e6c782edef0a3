/*
 * Binds the delay-approval screen of OrderApplyDelayApprovalActivity. It looks up twenty-two views
 * by id, stores them on the target, and wires three views to the shared onViewClicked(View). The
 * constructor does every lookup in one pass; unbind() reverses it by nulling every target field
 * and then detaching the three listeners. Any id that is missing from the layout, or that has the
 * wrong class, makes the constructor throw, so the layout and the fields must change together.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyDelay;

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

public class OrderApplyDelayApprovalActivity_ViewBinding implements Unbinder {
  private OrderApplyDelayApprovalActivity target;

  /**
   * Kept only so unbind() can remove the listener; the target's itemView_delayDate field is
   * cleared separately.
   */
  private View itemView_delayDateView;

  /**
   * ll_introduce and itemView_lookRecord have no target field, so this field and the next are the
   * only references to those views here.
   */
  private View llIntroduceView;

  private View itemViewLookRecordView;

  public OrderApplyDelayApprovalActivity_ViewBinding(OrderApplyDelayApprovalActivity target) {
    // Searches the activity window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public OrderApplyDelayApprovalActivity_ViewBinding(final OrderApplyDelayApprovalActivity target, View source) {
    this.target = target;

    View view;
    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    // Two QuestionDescriptionViews come from different ids, quesDesView_onlyShow and
    // questionDescriptionView; the field names do not match the ids, so trace them in the layout
    // by id.
    target.mQuesDesView_onlyShow = Utils.findRequiredViewAsType(source, R.id.quesDesView_onlyShow, "field 'mQuesDesView_onlyShow'", QuestionDescriptionViews.class);
    target.mQuesDesView = Utils.findRequiredViewAsType(source, R.id.questionDescriptionView, "field 'mQuesDesView'", QuestionDescriptionViews.class);
    target.mView_bottomButton = Utils.findRequiredViewAsType(source, R.id.commonMediaBottomButtonView, "field 'mView_bottomButton'", CommonMediaBottomButtonView.class);
    // Fetched first as a plain View so the same object can be cast into the field and also receive
    // the listener; the message names the field and method to report if the id is missing.
    view = Utils.findRequiredView(source, R.id.itemView_delayDate, "field 'itemView_delayDate' and method 'onViewClicked'");
    target.itemView_delayDate = Utils.castView(view, R.id.itemView_delayDate, "field 'itemView_delayDate'", ListItemView.class);
    itemView_delayDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike itemView_delayDate, these ListItemViews get no listener here, so any click handling
    // for them has to come from the activity.
    target.itemView_chosePerson = Utils.findRequiredViewAsType(source, R.id.itemView_chosePerson, "field 'itemView_chosePerson'", ListItemView.class);
    target.itemView_choseMajor = Utils.findRequiredViewAsType(source, R.id.itemView_choseMajor, "field 'itemView_choseMajor'", ListItemView.class);
    target.itemView_error = Utils.findRequiredViewAsType(source, R.id.itemView_error, "field 'itemView_error'", ListItemView.class);
    target.hv_applyHead = Utils.findRequiredViewAsType(source, R.id.hv_applyHead, "field 'hv_applyHead'", CustomHeadImageView.class);
    target.tv_applyPerson = Utils.findRequiredViewAsType(source, R.id.tv_applyPerson, "field 'tv_applyPerson'", TextView.class);
    target.tv_applyTime = Utils.findRequiredViewAsType(source, R.id.tv_applyTime, "field 'tv_applyTime'", TextView.class);
    target.tv_moreDetail = Utils.findRequiredViewAsType(source, R.id.tv_moreDetail, "field 'tv_moreDetail'", TextView.class);
    target.tv_applyContent = Utils.findRequiredViewAsType(source, R.id.tv_applyContent, "field 'tv_applyContent'", TextView.class);
    target.executor_tv = Utils.findRequiredViewAsType(source, R.id.executor_tv, "field 'executor_tv'", TextView.class);
    target.itemView_endTime = Utils.findRequiredViewAsType(source, R.id.itemView_endTime, "field 'itemView_endTime'", ListItemView.class);
    target.order_audit_ll = Utils.findRequiredViewAsType(source, R.id.order_audit_ll, "field 'order_audit_ll'", LinearLayout.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.itemView_delayReason = Utils.findRequiredViewAsType(source, R.id.itemView_delayReason, "field 'itemView_delayReason'", ListItemView.class);
    target.itemView_addPersonCount = Utils.findRequiredViewAsType(source, R.id.itemView_addPersonCount, "field 'itemView_addPersonCount'", ListItemView.class);
    // Only the agree button of rg_choice is bound by itself; no other button in the group has its
    // own field.
    target.rb_agree = Utils.findRequiredViewAsType(source, R.id.rb_agree, "field 'rb_agree'", RadioButton.class);
    target.rg_choice = Utils.findRequiredViewAsType(source, R.id.rg_choice, "field 'rg_choice'", RadioGroup.class);
    // Bound for clicks only: the message names no field, and castView is skipped because nothing
    // is stored on the target.
    view = Utils.findRequiredView(source, R.id.ll_introduce, "method 'onViewClicked'");
    llIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the third route into onViewClicked, so the handler must switch on the view's id to
    // separate the three sources.
    view = Utils.findRequiredView(source, R.id.itemView_lookRecord, "method 'onViewClicked'");
    itemViewLookRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the field clears below still reach the
    // activity and a second call sees null and throws.
    OrderApplyDelayApprovalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNavView = null;
    target.mQuesDesView_onlyShow = null;
    target.mQuesDesView = null;
    target.mView_bottomButton = null;
    target.itemView_delayDate = null;
    target.itemView_chosePerson = null;
    target.itemView_choseMajor = null;
    target.itemView_error = null;
    target.hv_applyHead = null;
    target.tv_applyPerson = null;
    target.tv_applyTime = null;
    target.tv_moreDetail = null;
    target.tv_applyContent = null;
    target.executor_tv = null;
    target.itemView_endTime = null;
    target.order_audit_ll = null;
    target.tv_state = null;
    target.tv_introduce = null;
    target.itemView_delayReason = null;
    target.itemView_addPersonCount = null;
    target.rb_agree = null;
    target.rg_choice = null;

    // Listeners are detached through the references this class kept, because the activity holds no
    // field for ll_introduce or itemView_lookRecord.
    itemView_delayDateView.setOnClickListener(null);
    itemView_delayDateView = null;
    llIntroduceView.setOnClickListener(null);
    llIntroduceView = null;
    itemViewLookRecordView.setOnClickListener(null);
    itemViewLookRecordView = null;
  }
}
