/*
 * Wires MessageDetailActivity's annotated view fields to the views of its layout and clears them
 * again in unbind, as the ButterKnife Unbinder interface expects. Each field is looked up by its
 * layout id, and the description string names that field in the error ButterKnife raises when a
 * view is missing or of another class.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind, which uses it to detect a repeated call and then sets it to null.
   */
  private MessageDetailActivity target;

  /**
   * Activity form: searches the window's decor view, so setContentView must already have run, as
   * MessageDetailActivity does before binding.
   */
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another class makes binding fail instead
   * of leaving the field null.
   */
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNav'", MyNavView.class);
    target.messageDetailTitle = Utils.findRequiredViewAsType(source, R.id.message_detail_title, "field 'messageDetailTitle'", TextView.class);
    target.messageDetailApplyTime = Utils.findRequiredViewAsType(source, R.id.message_detail_apply_time, "field 'messageDetailApplyTime'", TextView.class);
    target.messageDetailContent = Utils.findRequiredViewAsType(source, R.id.message_detail_content, "field 'messageDetailContent'", TextView.class);
    target.messageDetailHead = Utils.findRequiredViewAsType(source, R.id.message_detail_head, "field 'messageDetailHead'", CustomHeadImageView.class);
    target.messageDetailAuditName = Utils.findRequiredViewAsType(source, R.id.message_detail_audit_name, "field 'messageDetailAuditName'", TextView.class);
    target.messageDetailAuditTime = Utils.findRequiredViewAsType(source, R.id.message_detail_audit_time, "field 'messageDetailAuditTime'", TextView.class);
    target.messageDetailThing = Utils.findRequiredViewAsType(source, R.id.message_detail_thing, "field 'messageDetailThing'", TextView.class);
    target.messageDetailStateTv = Utils.findRequiredViewAsType(source, R.id.message_detail_state_tv, "field 'messageDetailStateTv'", TextView.class);
    target.messageDetailStateIv = Utils.findRequiredViewAsType(source, R.id.message_detail_state_iv, "field 'messageDetailStateIv'", ImageView.class);
    target.messageDetailLinear = Utils.findRequiredViewAsType(source, R.id.message_detail_linear, "field 'messageDetailLinear'", LinearLayout.class);
    // messageDetailLine is a plain View, so the lookup needs no class check.
    target.messageDetailLine = Utils.findRequiredView(source, R.id.message_detail_line, "field 'messageDetailLine'");
    target.messageDetailOpinion = Utils.findRequiredViewAsType(source, R.id.message_detail_opinion, "field 'messageDetailOpinion'", TextView.class);
    target.orderItem1 = Utils.findRequiredViewAsType(source, R.id.order_item1, "field 'orderItem1'", TextView.class);
    target.orderItem2 = Utils.findRequiredViewAsType(source, R.id.order_item2, "field 'orderItem2'", TextView.class);
    target.orderItem3 = Utils.findRequiredViewAsType(source, R.id.order_item3, "field 'orderItem3'", TextView.class);
    target.quesDesViewOnlyShow = Utils.findRequiredViewAsType(source, R.id.quesDesView_onlyShow, "field 'quesDesViewOnlyShow'", QuestionDescriptionViews.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once they are no longer
    // needed.
    target.myNav = null;
    target.messageDetailTitle = null;
    target.messageDetailApplyTime = null;
    target.messageDetailContent = null;
    target.messageDetailHead = null;
    target.messageDetailAuditName = null;
    target.messageDetailAuditTime = null;
    target.messageDetailThing = null;
    target.messageDetailStateTv = null;
    target.messageDetailStateIv = null;
    target.messageDetailLinear = null;
    target.messageDetailLine = null;
    target.messageDetailOpinion = null;
    target.orderItem1 = null;
    target.orderItem2 = null;
    target.orderItem3 = null;
    target.quesDesViewOnlyShow = null;
  }
}
