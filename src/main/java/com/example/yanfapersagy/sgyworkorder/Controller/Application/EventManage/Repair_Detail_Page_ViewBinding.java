/*
 * Wires Repair_Detail_Page's view fields to the views in its layout and routes six clickable views
 * to the page's onViewClicked. The constructor looks up each id under the given root, casting to
 * the field's type. It keeps each clickable view in its own private field so unbind can later
 * detach that view's listener. unbind clears the page's fields and those listeners once; a second
 * call throws. The one-argument constructor searches from the activity window's decor view, so the
 * page's content view must already be set.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class Repair_Detail_Page_ViewBinding implements Unbinder {
  /**
   * The page being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private Repair_Detail_Page target;

  /**
   * Clickable views are kept only so unbind can remove their listeners: order_layout here, then
   * button1, button2, btn_problemCorrection, btn_call and btn_srcOrder in the fields below.
   */
  private View view7f0907a2;

  private View view7f090120;

  private View view7f090121;

  private View view7f09010b;

  private View view7f0900ee;

  private View view7f090116;

  public Repair_Detail_Page_ViewBinding(Repair_Detail_Page target) {
    // Searching from the decor view covers the whole window, so views are found only if the
    // activity's content view has already been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; target is final because each anonymous click
   * listener below captures it.
   */
  public Repair_Detail_Page_ViewBinding(final Repair_Detail_Page target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not the
    // expected class, and the quoted text names the field in that error.
    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.orderTypeLabel = Utils.findRequiredViewAsType(source, R.id.orderTypeLabel, "field 'orderTypeLabel'", TextView.class);
    target.orderTimeLabel = Utils.findRequiredViewAsType(source, R.id.orderTimeLabel, "field 'orderTimeLabel'", TextView.class);
    target.orderDetailLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_layout, "field 'orderDetailLayout'", RelativeLayout.class);
    target.orderTypeNameLabel = Utils.findRequiredViewAsType(source, R.id.orderTypeNameLabel, "field 'orderTypeNameLabel'", TextView.class);
    // Views that serve as both a field and a click target are fetched once as a plain View, then
    // cast into the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.order_layout, "field 'orderLayout' and method 'onViewClicked'");
    target.orderLayout = Utils.castView(view, R.id.order_layout, "field 'orderLayout'", RelativeLayout.class);
    view7f0907a2 = view;
    // Every click target calls the same onViewClicked with the tapped view, so that method has to
    // tell them apart by view id. The debouncing listener ignores further clicks until a re-enable
    // step it posts to the view's queue has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener and no private field, so unbind only nulls them on the
    // page.
    target.typeLabel = Utils.findRequiredViewAsType(source, R.id.typeLabel, "field 'typeLabel'", TextView.class);
    target.contentLabel = Utils.findRequiredViewAsType(source, R.id.contentLabel, "field 'contentLabel'", TextView.class);
    target.recyclerviewImage = Utils.findRequiredViewAsType(source, R.id.recyclerviewImage, "field 'recyclerviewImage'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.repairTopView = Utils.findRequiredViewAsType(source, R.id.repairTopView, "field 'repairTopView'", RelativeLayout.class);
    target.timeImage = Utils.findRequiredViewAsType(source, R.id.time_image, "field 'timeImage'", ImageView.class);
    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.timeLabel, "field 'timeLabel'", TextView.class);
    target.bottomTitleView = Utils.findRequiredViewAsType(source, R.id.bottomTitleView, "field 'bottomTitleView'", RelativeLayout.class);
    // button1 repeats the order_layout pattern: one lookup supplies the field, the tracked view
    // and the listener.
    view = Utils.findRequiredView(source, R.id.button1, "field 'button1' and method 'onViewClicked'");
    target.button1 = Utils.castView(view, R.id.button1, "field 'button1'", TextView.class);
    view7f090120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'onViewClicked'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", TextView.class);
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fetched without a type check, so this field receives the view as a plain View, whatever
    // class the layout uses.
    target.imageView = Utils.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.orderDetail = Utils.findRequiredViewAsType(source, R.id.order_detail, "field 'orderDetail'", TextView.class);
    target.timeAlarmImage = Utils.findRequiredViewAsType(source, R.id.time_alarmImage, "field 'timeAlarmImage'", ImageView.class);
    target.timeAlarmLabel = Utils.findRequiredViewAsType(source, R.id.time_alarmLabel, "field 'timeAlarmLabel'", TextView.class);
    target.timeAlarmLayout = Utils.findRequiredViewAsType(source, R.id.time_alarmLayout, "field 'timeAlarmLayout'", LinearLayout.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_Layout, "field 'timeLayout'", LinearLayout.class);
    target.orderTypeNameLabelLayout = Utils.findRequiredViewAsType(source, R.id.orderTypeNameLabel_Layout, "field 'orderTypeNameLabelLayout'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_beginTime, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.ivSubject = Utils.findRequiredViewAsType(source, R.id.iv_subject, "field 'ivSubject'", CustomHeadImageView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.tvSubjectTime = Utils.findRequiredViewAsType(source, R.id.tv_subject_time, "field 'tvSubjectTime'", TextView.class);
    target.rlSubjectInfo = Utils.findRequiredViewAsType(source, R.id.rl_subject_info, "field 'rlSubjectInfo'", RelativeLayout.class);
    target.tvConnectName = Utils.findRequiredViewAsType(source, R.id.tv_connect_name, "field 'tvConnectName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlConnect = Utils.findRequiredViewAsType(source, R.id.rl_connect, "field 'rlConnect'", RelativeLayout.class);
    target.tvEventType = Utils.findRequiredViewAsType(source, R.id.tv_eventType, "field 'tvEventType'", TextView.class);
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_questionType, "field 'tvQuestionType'", TextView.class);
    target.tvUrgency = Utils.findRequiredViewAsType(source, R.id.tv_urgency, "field 'tvUrgency'", TextView.class);
    target.tvRepairLocation = Utils.findRequiredViewAsType(source, R.id.tv_repairLocation, "field 'tvRepairLocation'", TextView.class);
    target.tvEventIntroduceIntr = Utils.findRequiredViewAsType(source, R.id.tv_eventIntroduceIntr, "field 'tvEventIntroduceIntr'", TextView.class);
    target.tvEventIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_eventIntroduce, "field 'tvEventIntroduce'", TextView.class);
    target.rlEventIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_event_introduce, "field 'rlEventIntroduce'", RelativeLayout.class);
    target.tvInfoPoint = Utils.findRequiredViewAsType(source, R.id.tv_infoPoint, "field 'tvInfoPoint'", TextView.class);
    target.tvParams = Utils.findRequiredViewAsType(source, R.id.tv_params, "field 'tvParams'", TextView.class);
    target.rlInformationPoint = Utils.findRequiredViewAsType(source, R.id.rl_informationPoint, "field 'rlInformationPoint'", RelativeLayout.class);
    target.tvConnectObjIntro = Utils.findRequiredViewAsType(source, R.id.tv_connectObjIntro, "field 'tvConnectObjIntro'", TextView.class);
    target.tvConnectObj = Utils.findRequiredViewAsType(source, R.id.tv_connectObj, "field 'tvConnectObj'", TextView.class);
    target.rlConnectObj = Utils.findRequiredViewAsType(source, R.id.rl_connectObj, "field 'rlConnectObj'", RelativeLayout.class);
    // btnProblemCorrection also gets both a page field and the shared click handler.
    view = Utils.findRequiredView(source, R.id.btn_problemCorrection, "field 'btnProblemCorrection' and method 'onViewClicked'");
    target.btnProblemCorrection = Utils.castView(view, R.id.btn_problemCorrection, "field 'btnProblemCorrection'", TextView.class);
    view7f09010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.rl_close_notice = Utils.findRequiredViewAsType(source, R.id.rl_close_notice, "field 'rl_close_notice'", RelativeLayout.class);
    target.rlEventIntroduce2 = Utils.findRequiredViewAsType(source, R.id.rl_event_introduce2, "field 'rlEventIntroduce2'", RelativeLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // The field keeps the stub object itself; nothing here follows it to the view it inflates
    // later.
    target.myViewStub = Utils.findRequiredViewAsType(source, R.id.myViewStub, "field 'myViewStub'", ViewStub.class);
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", ScrollView.class);
    target.tv_processDepartment = Utils.findRequiredViewAsType(source, R.id.tv_processDepartment, "field 'tv_processDepartment'", TextView.class);
    // btn_call and btn_srcOrder have no field on the page and are bound only for their click
    // handler, so the private field here is the only reference kept.
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onViewClicked'");
    view7f0900ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_srcOrder, "method 'onViewClicked'");
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local so the page's fields can still be cleared after this.target is
    // nulled.
    Repair_Detail_Page target = this.target;
    // Makes unbind single-use: after the first call target is null, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the page's fields drops its references to the bound views so they are not reached
    // through the page after unbinding.
    target.myNav = null;
    target.orderTypeLabel = null;
    target.orderTimeLabel = null;
    target.orderDetailLayout = null;
    target.orderTypeNameLabel = null;
    target.orderLayout = null;
    target.typeLabel = null;
    target.contentLabel = null;
    target.recyclerviewImage = null;
    target.contentLayout = null;
    target.repairTopView = null;
    target.timeImage = null;
    target.timeLabel = null;
    target.bottomTitleView = null;
    target.button1 = null;
    target.button2 = null;
    target.imageView = null;
    target.orderDetail = null;
    target.timeAlarmImage = null;
    target.timeAlarmLabel = null;
    target.timeAlarmLayout = null;
    target.timeLayout = null;
    target.orderTypeNameLabelLayout = null;
    target.tvStatus = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.rlStatus = null;
    target.ivSubject = null;
    target.tvSubjectName = null;
    target.tvSubjectTime = null;
    target.rlSubjectInfo = null;
    target.tvConnectName = null;
    target.tvPhone = null;
    target.rlConnect = null;
    target.tvEventType = null;
    target.tvQuestionType = null;
    target.tvUrgency = null;
    target.tvRepairLocation = null;
    target.tvEventIntroduceIntr = null;
    target.tvEventIntroduce = null;
    target.rlEventIntroduce = null;
    target.tvInfoPoint = null;
    target.tvParams = null;
    target.rlInformationPoint = null;
    target.tvConnectObjIntro = null;
    target.tvConnectObj = null;
    target.rlConnectObj = null;
    target.btnProblemCorrection = null;
    target.tvNotice = null;
    target.rl_close_notice = null;
    target.rlEventIntroduce2 = null;
    target.llRoot = null;
    target.myViewStub = null;
    target.sv_content = null;
    target.tv_processDepartment = null;

    // Each listener captured target, so removing it stops the views from holding the page. The
    // private view fields are nulled only after their listener is removed, because the view is
    // still needed for that call.
    view7f0907a2.setOnClickListener(null);
    view7f0907a2 = null;
    view7f090120.setOnClickListener(null);
    view7f090120 = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
  }
}
