/*
 * Wires NodeApplyDetailActivity's fields to the views in its layout by id and sends clicks on four
 * of those views to the activity's single onViewClicked handler. The constructor looks up each
 * view under a root view, casts it to the field's declared class and stores it on the target.
 * unbind reverses this by nulling every field and then detaching the four listeners. The binding
 * keeps its own references to the clickable views so it can still clear their listeners after the
 * target's fields are gone. It must be built once the content view exists, and unbind may run only
 * once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ChoseView.ChoosePersonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.DragBottomView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class NodeApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private NodeApplyDetailActivity target;

  /**
   * Clickable views are held here, apart from the target's fields, so unbind can remove their
   * click listeners. mViewRecord, mViewAsk and mViewLower play the same role.
   */
  private View mViewNode;

  private View mViewRecord;

  private View mViewAsk;

  private View mViewLower;

  /**
   * Uses the activity window's decor view as the lookup root, so every bound id must exist
   * somewhere in the window. Call only after setContentView, or the lookups find nothing and
   * throw.
   */
  public NodeApplyDetailActivity_ViewBinding(NodeApplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NodeApplyDetailActivity_ViewBinding(final NodeApplyDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is absent from source, and the
    // message quotes the field description. A view of another class also fails the cast, so
    // removing or retyping any of these ids breaks binding at startup.
    target.mMyNavView = Utils.findRequiredViewAsType(source, R.id.mynav, "field 'mMyNavView'", MyNavView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.node_apply_detail_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.node_apply_detail_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.node_apply_detail_time, "field 'mTvTime'", TextView.class);
    // Views that also take a click handler are found untyped first and then cast. The same
    // reference is then both stored on the target and kept in this binding for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.node_apply_detail_node, "field 'mTvNode' and method 'onViewClicked'");
    target.mTvNode = Utils.castView(view, R.id.node_apply_detail_node, "field 'mTvNode'", TextView.class);
    mViewNode = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once. The clicked view is passed on so the
    // activity can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // Same pattern for the record view; all four clickable views share the one onViewClicked
    // handler.
    view = Utils.findRequiredView(source, R.id.node_apply_detail_record, "field 'mTvRecord' and method 'onViewClicked'");
    target.mTvRecord = Utils.castView(view, R.id.node_apply_detail_record, "field 'mTvRecord'", TextView.class);
    mViewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.mRbAgree = Utils.findRequiredViewAsType(source, R.id.node_apply_agree, "field 'mRbAgree'", RadioButton.class);
    target.mRbDisagree = Utils.findRequiredViewAsType(source, R.id.node_apply_disagree, "field 'mRbDisagree'", RadioButton.class);
    target.mRbReject = Utils.findRequiredViewAsType(source, R.id.node_apply_reject, "field 'mRbReject'", RadioButton.class);
    target.mRadioRelative = Utils.findRequiredViewAsType(source, R.id.node_apply_relative, "field 'mRadioRelative'", RelativeLayout.class);
    target.mDescEt = Utils.findRequiredViewAsType(source, R.id.descEt, "field 'mDescEt'", EditText.class);
    target.mDescNum = Utils.findRequiredViewAsType(source, R.id.descNum, "field 'mDescNum'", TextView.class);
    // mQuestionDescriptionView here and mQuestionDescriptionViews below are distinct fields bound
    // to different ids. A rename must keep each field paired with its own id.
    target.mQuestionDescriptionView = Utils.findRequiredViewAsType(source, R.id.node_apply_detail_opinion, "field 'mQuestionDescriptionView'", QuestionDescriptionViews.class);
    target.mRelativeUnqualified = Utils.findRequiredViewAsType(source, R.id.node_apply_linear_unqualified, "field 'mRelativeUnqualified'", RelativeLayout.class);
    target.mRelativeRefuse = Utils.findRequiredViewAsType(source, R.id.node_apply_relative_refuse, "field 'mRelativeRefuse'", RelativeLayout.class);
    target.mCbAsk = Utils.findRequiredViewAsType(source, R.id.node_apply_cb_ask, "field 'mCbAsk'", CheckBox.class);
    target.mCbLower = Utils.findRequiredViewAsType(source, R.id.node_apply_cb_lower, "field 'mCbLower'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.node_apply_add_ask, "field 'mTvAsk' and method 'onViewClicked'");
    target.mTvAsk = Utils.castView(view, R.id.node_apply_add_ask, "field 'mTvAsk'", TextView.class);
    mViewAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.node_apply_add_lower, "field 'mTvLower' and method 'onViewClicked'");
    target.mTvLower = Utils.castView(view, R.id.node_apply_add_lower, "field 'mTvLower'", TextView.class);
    mViewLower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.mTvOpinion = Utils.findRequiredViewAsType(source, R.id.node_apply_tv_opinion, "field 'mTvOpinion'", TextView.class);
    target.mCbRecycler = Utils.findRequiredViewAsType(source, R.id.node_apply_cb_recycler, "field 'mCbRecycler'", RecyclerView.class);
    target.mNodeAskLinear = Utils.findRequiredViewAsType(source, R.id.node_apply_ask_remark, "field 'mNodeAskLinear'", LinearLayout.class);
    target.mNodeNodeLinear = Utils.findRequiredViewAsType(source, R.id.node_apply_node_remark, "field 'mNodeNodeLinear'", LinearLayout.class);
    target.nodeApplyAskCompTitle = Utils.findRequiredViewAsType(source, R.id.node_apply_ask_comp_title, "field 'nodeApplyAskCompTitle'", TextView.class);
    target.nodeApplyAskComp = Utils.findRequiredViewAsType(source, R.id.node_apply_ask_comp, "field 'nodeApplyAskComp'", LinearLayout.class);
    target.nodeApplyRelativeRoot = Utils.findRequiredViewAsType(source, R.id.node_apply_linear_root, "field 'nodeApplyRelativeRoot'", RelativeLayout.class);
    target.nodeApplyRelativeScroll = Utils.findRequiredViewAsType(source, R.id.node_apply_linear_scroll, "field 'nodeApplyRelativeScroll'", ScrollView.class);
    target.nodeApplyDay = Utils.findRequiredViewAsType(source, R.id.node_apply_detail_day, "field 'nodeApplyDay'", TextView.class);
    target.nodeApplyDayLinear = Utils.findRequiredViewAsType(source, R.id.node_apply_detail_linear, "field 'nodeApplyDayLinear'", LinearLayout.class);
    target.choosePersonView = Utils.findRequiredViewAsType(source, R.id.change_person_view, "field 'choosePersonView'", ChoosePersonView.class);
    target.mQuestionDescriptionViews = Utils.findRequiredViewAsType(source, R.id.quesDesView_onlyShow, "field 'mQuestionDescriptionViews'", QuestionDescriptionViews.class);
    target.mDragBottomView = Utils.findRequiredViewAsType(source, R.id.node_audit_dragBV, "field 'mDragBottomView'", DragBottomView.class);
  }

  @Override
  public void unbind() {
    NodeApplyDetailActivity target = this.target;
    // The first call nulls target, so calling unbind again throws here rather than touching
    // listener views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard holds even if a later step throws.
    this.target = null;

    // Drops every view reference held by the activity. After this, any use of these fields in the
    // activity hits a NullPointerException.
    target.mMyNavView = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvNode = null;
    target.mTvRecord = null;
    target.mRbAgree = null;
    target.mRbDisagree = null;
    target.mRbReject = null;
    target.mRadioRelative = null;
    target.mDescEt = null;
    target.mDescNum = null;
    target.mQuestionDescriptionView = null;
    target.mRelativeUnqualified = null;
    target.mRelativeRefuse = null;
    target.mCbAsk = null;
    target.mCbLower = null;
    target.mTvAsk = null;
    target.mTvLower = null;
    target.mTvOpinion = null;
    target.mCbRecycler = null;
    target.mNodeAskLinear = null;
    target.mNodeNodeLinear = null;
    target.nodeApplyAskCompTitle = null;
    target.nodeApplyAskComp = null;
    target.nodeApplyRelativeRoot = null;
    target.nodeApplyRelativeScroll = null;
    target.nodeApplyDay = null;
    target.nodeApplyDayLinear = null;
    target.choosePersonView = null;
    target.mQuestionDescriptionViews = null;
    target.mDragBottomView = null;

    // Listeners are removed through the binding's own references because the target fields were
    // nulled above. Each listener holds the target, so leaving one attached would keep the
    // activity reachable from its view.
    mViewNode.setOnClickListener(null);
    mViewNode = null;
    mViewRecord.setOnClickListener(null);
    mViewRecord = null;
    mViewAsk.setOnClickListener(null);
    mViewAsk = null;
    mViewLower.setOnClickListener(null);
    mViewLower = null;
  }
}
