/*
 * Links OrderContentNameCardFragment's fields to views under source. It also sends clicks on the
 * "before" and "after" rows to the fragment's onViewClicked. Binding happens in the constructor;
 * every view is required, so a layout missing any id fails there. unbind nulls every field, then
 * detaches both click listeners from the views it kept, so the fragment no longer holds or
 * receives events from released views.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class OrderContentNameCardFragment_ViewBinding implements Unbinder {
  private OrderContentNameCardFragment target;

  /**
   * The two clickable views are kept here because unbind must remove their listeners after the
   * target's fields are cleared.
   */
  private View view7f0905b9;

  private View view7f0905b6;

  public OrderContentNameCardFragment_ViewBinding(final OrderContentNameCardFragment target,
      View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvBeforeDes = Utils.findRequiredViewAsType(source, R.id.tv_before_des, "field 'tvBeforeDes'", TextView.class);
    target.ivTakePhotoPre = Utils.findRequiredViewAsType(source, R.id.iv_takePhoto_pre, "field 'ivTakePhotoPre'", ImageView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    // The lookup's description names both the field and the click method, so an error for a
    // missing view points to both bindings.
    view = Utils.findRequiredView(source, R.id.ll_before, "field 'llBefore' and method 'onViewClicked'");
    target.llBefore = Utils.castView(view, R.id.ll_before, "field 'llBefore'", LinearLayout.class);
    view7f0905b9 = view;
    // A DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled. Both rows forward the clicked view itself, so onViewClicked can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAfterDes = Utils.findRequiredViewAsType(source, R.id.tv_after_des, "field 'tvAfterDes'", TextView.class);
    target.ivTakePhotoAfter = Utils.findRequiredViewAsType(source, R.id.iv_takePhoto_after, "field 'ivTakePhotoAfter'", ImageView.class);
    target.ivSignAfter = Utils.findRequiredViewAsType(source, R.id.iv_sign_after, "field 'ivSignAfter'", ImageView.class);
    target.before_linear = Utils.findRequiredViewAsType(source, R.id.before_linear, "field 'before_linear'", LinearLayout.class);
    target.after_linear = Utils.findRequiredViewAsType(source, R.id.after_linear, "field 'after_linear'", LinearLayout.class);
    // The "after" row binds the same way as the "before" row, into llAfter and the same handler.
    view = Utils.findRequiredView(source, R.id.ll_after, "field 'llAfter' and method 'onViewClicked'");
    target.llAfter = Utils.castView(view, R.id.ll_after, "field 'llAfter'", LinearLayout.class);
    view7f0905b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.space1 = Utils.findRequiredView(source, R.id.space1, "field 'space1'");
    target.space2 = Utils.findRequiredView(source, R.id.space2, "field 'space2'");
    // Although named like a label, tvMatterName is bound and cast as an EditText, so the layout
    // must use an EditText at this id.
    target.tvMatterName = Utils.findRequiredViewAsType(source, R.id.tv_matterName, "field 'tvMatterName'", EditText.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.nextIv = Utils.findRequiredViewAsType(source, R.id.next_iv, "field 'nextIv'", ImageView.class);
    target.orderMatterTitle = Utils.findRequiredViewAsType(source, R.id.order_matter_title, "field 'orderMatterTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderContentNameCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind throws instead of touching the views again.
    this.target = null;

    target.root = null;
    target.tvNotice = null;
    target.tvBeforeDes = null;
    target.ivTakePhotoPre = null;
    target.ivLocation = null;
    target.llBefore = null;
    target.tvAfterDes = null;
    target.ivTakePhotoAfter = null;
    target.ivSignAfter = null;
    target.before_linear = null;
    target.after_linear = null;
    target.llAfter = null;
    target.space1 = null;
    target.space2 = null;
    target.tvMatterName = null;
    target.backIv = null;
    target.nextIv = null;
    target.orderMatterTitle = null;
    target.rlTitle = null;

    // Listeners are removed only after the fields are cleared, through the saved view references,
    // because llBefore and llAfter are already null by then.
    view7f0905b9.setOnClickListener(null);
    view7f0905b9 = null;
    view7f0905b6.setOnClickListener(null);
    view7f0905b6 = null;
  }
}
