/*
 * Connects NodeLowerDetailActivity's fields to views found by id and sends clicks on eight of
 * those views to the activity's single onViewClicked method. The constructor finds each view and
 * assigns seventeen fields. It also keeps every clickable view in a private field so that unbind
 * can later remove its listener. unbind may run only once: it nulls the target's fields, detaches
 * every click listener and drops the stored views.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.view.View;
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

/**
 * 项目节点详情页面的视图绑定
 */
public class NodeLowerDetailActivity_ViewBinding implements Unbinder {
  private NodeLowerDetailActivity target;

  /**
   * These numbered fields hold the clickable views only so that unbind can reach them; in this
   * class nothing else reads them.
   */
  private View view2131296437;

  private View view2131296449;

  private View view2131296881;

  private View view2131296925;

  private View view2131296932;

  private View view2131297225;

  private View view2131297207;

  private View view2131297227;

  public NodeLowerDetailActivity_ViewBinding(NodeLowerDetailActivity target) {
    // With only the activity given, the window's decor view is the root that every lookup
    // searches.
    this(target, target.getWindow().getDecorView());
  }

  public NodeLowerDetailActivity_ViewBinding(final NodeLowerDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, then cast into its field and given a
    // listener.
    View view;
    target.mMyNavView = Utils.findRequiredViewAsType(source, R.id.include_towtopmenu, "field 'mMyNavView'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.node_lower_detail_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRelativeHeadBg = Utils.findRequiredViewAsType(source, R.id.activity_node_detail_head_bg, "field 'mRelativeHeadBg'", RelativeLayout.class);
    // mRelativeHead is bound as a TextView, not as a layout.
    target.mRelativeHead = Utils.findRequiredViewAsType(source, R.id.activity_node_detail_head, "field 'mRelativeHead'", TextView.class);
    target.mRelativeNews = Utils.findRequiredViewAsType(source, R.id.activity_node_detail_news, "field 'mRelativeNews'", RelativeLayout.class);
    // findRequiredView followed by castView does the lookup once for both the field and the
    // listener. The message names both uses, so a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.activity_node_detail_hide, "field 'mIvHide' and method 'onViewClicked'");
    target.mIvHide = Utils.castView(view, R.id.activity_node_detail_hide, "field 'mIvHide'", ImageView.class);
    view2131296437 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished
    // being handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view itself, so onViewClicked has to tell the eight
        // sources apart by their id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.node_detail_button_more, "field 'mButtonMore' and method 'onViewClicked'");
    target.mButtonMore = Utils.castView(view, R.id.node_detail_button_more, "field 'mButtonMore'", LinearLayout.class);
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound by type alone, such as this one, get a field but no click handling.
    target.godLl = Utils.findRequiredViewAsType(source, R.id.node_detail_god_ll, "field 'godLl'", LinearLayout.class);
    target.mLinearLayoutButton = Utils.findRequiredViewAsType(source, R.id.node_lower_button_relative, "field 'mLinearLayoutButton'", LinearLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.node_lower_detail_root, "field 'mRoot'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.activity_node_detail_time, "field 'mTvTime'", TextView.class);
    // The three god_ text views each get both a field and the shared click listener.
    view = Utils.findRequiredView(source, R.id.god_stop, "field 'godStop' and method 'onViewClicked'");
    target.godStop = Utils.castView(view, R.id.god_stop, "field 'godStop'", TextView.class);
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.god_delete, "field 'godDelete' and method 'onViewClicked'");
    target.godDelete = Utils.castView(view, R.id.god_delete, "field 'godDelete'", TextView.class);
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.god_transfer, "field 'godTransfer' and method 'onViewClicked'");
    target.godTransfer = Utils.castView(view, R.id.god_transfer, "field 'godTransfer'", TextView.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom menu container is itself clickable, while its list rv_bottomMenu below is only
    // bound.
    view = Utils.findRequiredView(source, R.id.rl_bottomMenu, "field 'rl_bottomMenu' and method 'onViewClicked'");
    target.rl_bottomMenu = Utils.castView(view, R.id.rl_bottomMenu, "field 'rl_bottomMenu'", RelativeLayout.class);
    view2131297225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_bottomMenu = Utils.findRequiredViewAsType(source, R.id.rv_bottomMenu, "field 'rv_bottomMenu'", RecyclerView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.node_detail_iv_more, "field 'mIvMore'", ImageView.class);
    // The remark button and the state view get a listener but no activity field, so the activity
    // can react to them only inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.node_lower_button_remark, "method 'onViewClicked'");
    view2131297207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above; this stored view is the last one that unbind detaches.
    view = Utils.findRequiredView(source, R.id.activity_node_detail_state, "method 'onViewClicked'");
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NodeLowerDetailActivity target = this.target;
    // Guards against a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all seventeen fields so the activity no longer holds the views.
    target.mMyNavView = null;
    target.mRecyclerView = null;
    target.mRelativeHeadBg = null;
    target.mRelativeHead = null;
    target.mRelativeNews = null;
    target.mIvHide = null;
    target.mButtonMore = null;
    target.godLl = null;
    target.mLinearLayoutButton = null;
    target.mRoot = null;
    target.mTvTime = null;
    target.godStop = null;
    target.godDelete = null;
    target.godTransfer = null;
    target.rl_bottomMenu = null;
    target.rv_bottomMenu = null;
    target.mIvMore = null;

    // Removing each listener drops the inner class's reference to target, and each stored view is
    // then nulled.
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131297207.setOnClickListener(null);
    view2131297207 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
  }
}
