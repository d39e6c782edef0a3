/*
 * Connects NodeDetailActivity's fields to views in its layout by id and sends clicks on six of
 * them to the activity's single onViewClicked handler. The constructor looks up and casts every
 * view, storing each on the target and keeping the six clickable ones in its own fields. unbind
 * nulls the target's fields first, then uses those kept references to detach the listeners.
 * Binding must happen after the activity's content view is set, and unbind may run only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class NodeDetailActivity_ViewBinding implements Unbinder {
  private NodeDetailActivity target;

  /**
   * Clickable views are kept here so unbind can clear their listeners after the target's fields
   * are nulled. These six fields match the six setOnClickListener calls in the constructor one to
   * one.
   */
  private View mViewRemark;

  private View mViewApply;

  private View mViewMore;

  private View mViewCommit;

  private View mViewBottomMenu;

  private View mViewCancelApply;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * inflated.
   */
  public NodeDetailActivity_ViewBinding(NodeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NodeDetailActivity_ViewBinding(final NodeDetailActivity target, View source) {
    this.target = target;

    // Any id missing from source makes the lookup throw IllegalStateException, and the message
    // quotes the field description. Removing one of these views from the layout therefore fails at
    // bind time rather than later.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.myNav = Utils.findRequiredViewAsType(source, R.id.mynav, "field 'myNav'", MyNavView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.node_detail_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    View view;
    // The remark view is bound to a field named mButtonTask. Like the other five clickable views,
    // it is found untyped, cast to its declared class and given a debouncing listener. That
    // listener forwards the clicked view to onViewClicked, where the view's id tells the sources
    // apart.
    view = Utils.findRequiredView(source, R.id.node_detail_button_remark, "field 'mButtonTask' and method 'onViewClicked'");
    target.mButtonTask = Utils.castView(view, R.id.node_detail_button_remark, "field 'mButtonTask'", LinearLayout.class);
    mViewRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.node_detail_button_apply, "field 'mLinearApplyDelay' and method 'onViewClicked'");
    target.mLinearApplyDelay = Utils.castView(view, R.id.node_detail_button_apply, "field 'mLinearApplyDelay'", LinearLayout.class);
    mViewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvApplyDelay = Utils.findRequiredViewAsType(source, R.id.node_detail_tv_apply, "field 'mTvApplyDelay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.node_detail_button_more, "field 'mButtonMore' and method 'onViewClicked'");
    target.mButtonMore = Utils.castView(view, R.id.node_detail_button_more, "field 'mButtonMore'", LinearLayout.class);
    mViewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.node_detail_button_commit, "field 'mButtonCommit' and method 'onViewClicked'");
    target.mButtonCommit = Utils.castView(view, R.id.node_detail_button_commit, "field 'mButtonCommit'", Button.class);
    mViewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNormalLayout = Utils.findRequiredViewAsType(source, R.id.activity_node_detail_normal, "field 'mNormalLayout'", RelativeLayout.class);
    target.mLinearLayoutButton = Utils.findRequiredViewAsType(source, R.id.node_detail_button_linear, "field 'mLinearLayoutButton'", RelativeLayout.class);
    // mButtonLine is bound as a plain View with no cast, so any view class at this id is accepted.
    target.mButtonLine = Utils.findRequiredView(source, R.id.node_detail_line, "field 'mButtonLine'");
    // The rl_bottomMenu container is clickable in its own right. Its clicks reach onViewClicked
    // with its own id, separate from the rv_bottomMenu list bound next.
    view = Utils.findRequiredView(source, R.id.rl_bottomMenu, "field 'rl_bottomMenu' and method 'onViewClicked'");
    target.rl_bottomMenu = Utils.castView(view, R.id.rl_bottomMenu, "field 'rl_bottomMenu'", RelativeLayout.class);
    mViewBottomMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_bottomMenu = Utils.findRequiredViewAsType(source, R.id.rv_bottomMenu, "field 'rv_bottomMenu'", RecyclerView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.node_detail_iv_more, "field 'mIvMore'", ImageView.class);
    target.mRlApplyIng = Utils.findRequiredViewAsType(source, R.id.rl_apply, "field 'mRlApplyIng'", RelativeLayout.class);
    target.mTvApplyIngType = Utils.findRequiredViewAsType(source, R.id.tv_apply_type, "field 'mTvApplyIngType'", TextView.class);
    // Sixth and last clickable view. Any new clickable binding needs a matching field here and a
    // matching listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel_apply, "field 'mTvCancelApply' and method 'onViewClicked'");
    target.mTvCancelApply = Utils.castView(view, R.id.tv_cancel_apply, "field 'mTvCancelApply'", TextView.class);
    mViewCancelApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NodeDetailActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of calling
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.myNav = null;
    target.mRecyclerview = null;
    target.mButtonTask = null;
    target.mLinearApplyDelay = null;
    target.mTvApplyDelay = null;
    target.mButtonMore = null;
    target.mButtonCommit = null;
    target.mNormalLayout = null;
    target.mLinearLayoutButton = null;
    target.mButtonLine = null;
    target.rl_bottomMenu = null;
    target.rv_bottomMenu = null;
    target.mIvMore = null;
    target.mRlApplyIng = null;
    target.mTvApplyIngType = null;
    target.mTvCancelApply = null;

    // Each kept view has its listener removed before its reference is dropped. The listeners hold
    // the target, so leaving them attached would keep the activity reachable through its views.
    mViewRemark.setOnClickListener(null);
    mViewRemark = null;
    mViewApply.setOnClickListener(null);
    mViewApply = null;
    mViewMore.setOnClickListener(null);
    mViewMore = null;
    mViewCommit.setOnClickListener(null);
    mViewCommit = null;
    mViewBottomMenu.setOnClickListener(null);
    mViewBottomMenu = null;
    mViewCancelApply.setOnClickListener(null);
    mViewCancelApply = null;
  }
}
