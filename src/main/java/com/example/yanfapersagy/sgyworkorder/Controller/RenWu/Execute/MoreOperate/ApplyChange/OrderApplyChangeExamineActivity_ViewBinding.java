/*
 * Looks up each view that the change-request approval screen needs from a root view, casts it to
 * its declared type and stores it in the matching field of OrderApplyChangeExamineActivity. Three
 * views (the choose-person row, the introduce block and the look-record row) are also wired to the
 * activity's single onViewClicked handler through debouncing click listeners. The one-argument
 * constructor uses the activity window's decor view as that root. unbind reverses the work: it
 * clears the activity's fields, detaches the three listeners and drops the views held here. It can
 * run only once, because a second call finds the target already null and throws.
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

public class OrderApplyChangeExamineActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private OrderApplyChangeExamineActivity target;

  /**
   * Kept only so that unbind can remove the click listener that was installed on this view.
   */
  private View viewChosePerson;

  private View viewLlIntroduce;

  private View viewLookRecord;

  public OrderApplyChangeExamineActivity_ViewBinding(OrderApplyChangeExamineActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it. This means setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public OrderApplyChangeExamineActivity_ViewBinding(final OrderApplyChangeExamineActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error if the id is absent from the layout or the view
    // has another type. The quoted string names the field in that error message.
    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_applyPerson = Utils.findRequiredViewAsType(source, R.id.tv_applyPerson, "field 'tv_applyPerson'", TextView.class);
    target.tv_applyTime = Utils.findRequiredViewAsType(source, R.id.tv_applyTime, "field 'tv_applyTime'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.itemView_addPersonCount = Utils.findRequiredViewAsType(source, R.id.itemView_addPersonCount, "field 'itemView_addPersonCount'", ListItemView.class);
    target.itemView_choseMajor = Utils.findRequiredViewAsType(source, R.id.itemView_choseMajor, "field 'itemView_choseMajor'", ListItemView.class);
    // This row is both a field and a click source, so it is first found untyped, then cast into
    // the field, and the same instance is kept for removing its listener later.
    View view = Utils.findRequiredView(source, R.id.itemView_chosePerson, "field 'itemView_chosePerson' and method 'onViewClicked'");
    target.itemView_chosePerson = Utils.castView(view, R.id.itemView_chosePerson, "field 'itemView_chosePerson'", ListItemView.class);
    viewChosePerson = view;
    // A DebouncingOnClickListener swallows rapid repeat clicks. All three listeners forward to the
    // same onViewClicked, which must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The introduce block has no field on the activity; it is looked up only to attach the
    // listener. The local view variable is reused for it.
    view = Utils.findRequiredView(source, R.id.ll_introduce, "method 'onViewClicked'");
    viewLlIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemView_lookRecord, "method 'onViewClicked'");
    viewLookRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderApplyChangeExamineActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the guard above.
    this.target = null;

    target.myNavView = null;
    target.tv_state = null;
    target.tv_applyPerson = null;
    target.tv_applyTime = null;
    target.tv_introduce = null;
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

    // Removing each listener drops the anonymous listener that captures target, so these views no
    // longer keep the activity reachable.
    viewChosePerson.setOnClickListener(null);
    viewChosePerson = null;
    viewLlIntroduce.setOnClickListener(null);
    viewLlIntroduce = null;
    viewLookRecord.setOnClickListener(null);
    viewLookRecord = null;
  }
}
