/*
 * Connects ApprovalPauseActivity's annotated view fields and click handlers to the views in a
 * layout, and undoes that on unbind. The constructor finds each id under the source view, checks
 * its type and stores it on the target. The ll_introduce and itemView_lookRecord views get
 * debouncing listeners that forward to target.onViewClicked. unbind clears every field and
 * listener and drops the target, so a second call throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyPause;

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

public class ApprovalPauseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. unbind uses it as the marker that the bindings are still active.
   */
  private ApprovalPauseActivity target;

  /**
   * Kept only so that unbind can detach their click listeners.
   */
  private View llIntroduceView;
  private View itemViewLookRecordView;

  /**
   * Uses the window's decor view as the root, so every id in the activity's content layout can be
   * found.
   */
  public ApprovalPauseActivity_ViewBinding(ApprovalPauseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field lookup here must succeed before any listener is set. One missing view stops
   * binding partway.
   */
  public ApprovalPauseActivity_ViewBinding(final ApprovalPauseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field name identifies the failing field in that error.
    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_applyPerson = Utils.findRequiredViewAsType(source, R.id.tv_applyPerson, "field 'tv_applyPerson'", TextView.class);
    target.tv_applyTime = Utils.findRequiredViewAsType(source, R.id.tv_applyTime, "field 'tv_applyTime'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.itemView_delayDate = Utils.findRequiredViewAsType(source, R.id.itemView_delayDate, "field 'itemView_delayDate'", ListItemView.class);
    target.itemView_addPersonCount = Utils.findRequiredViewAsType(source, R.id.itemView_addPersonCount, "field 'itemView_addPersonCount'", ListItemView.class);
    target.itemView_choseMajor = Utils.findRequiredViewAsType(source, R.id.itemView_choseMajor, "field 'itemView_choseMajor'", ListItemView.class);
    target.itemView_chosePerson = Utils.findRequiredViewAsType(source, R.id.itemView_chosePerson, "field 'itemView_chosePerson'", ListItemView.class);
    target.itemView_error = Utils.findRequiredViewAsType(source, R.id.itemView_error, "field 'itemView_error'", ListItemView.class);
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
    // Only these two ids route to onViewClicked. Other handlers, such as the radio group listener,
    // are set in the activity's initView.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_introduce, "method 'onViewClicked'");
    llIntroduceView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the next
    // page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemView_lookRecord, "method 'onViewClicked'");
    itemViewLookRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding.
   */
  @Override
  public void unbind() {
    ApprovalPauseActivity target = this.target;
    // A second unbind finds the target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above trips even if nulling the fields
    // fails.
    this.target = null;

    target.myNavView = null;
    target.tv_state = null;
    target.tv_applyPerson = null;
    target.tv_applyTime = null;
    target.tv_introduce = null;
    target.itemView_delayDate = null;
    target.itemView_addPersonCount = null;
    target.itemView_choseMajor = null;
    target.itemView_chosePerson = null;
    target.itemView_error = null;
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

    // Detaching the listeners stops these views from keeping the activity reachable through the
    // forwarding lambdas after unbind.
    llIntroduceView.setOnClickListener(null);
    llIntroduceView = null;
    itemViewLookRecordView.setOnClickListener(null);
    itemViewLookRecordView = null;
  }
}
