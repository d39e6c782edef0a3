/*
 * Binds MessageVpFragment's layout fields and wires the filter and more icons to the fragment's
 * onViewClicked. Both icons share one handler, so onViewClicked must tell them apart by view id.
 * The binding keeps its own references to the two clickable views so that unbind can remove their
 * listeners as well as null the fragment's fields.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.example.yanfapersagy.sgyworkorder.R;

public class MessageVpFragment_ViewBinding implements Unbinder {
  private MessageVpFragment target;

  /**
   * Held only so that unbind can detach the click listener; the fragment's own mIvFilter is
   * cleared separately.
   */
  private View mIvFilterView;

  private View mIvMoreView;

  public MessageVpFragment_ViewBinding(final MessageVpFragment target, View source) {
    this.target = target;

    View view;
    target.mMessageVpRl = Utils.findRequiredViewAsType(source, R.id.message_vp_relative, "field 'mMessageVpRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.message_vp_filter, "field 'mIvFilter' and method 'onViewClicked'");
    target.mIvFilter = Utils.castView(view, R.id.message_vp_filter, "field 'mIvFilter'", ImageView.class);
    mIvFilterView = view;
    // DebouncingOnClickListener drops taps made in quick succession, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_vp_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.message_vp_more, "field 'mIvMore'", ImageView.class);
    mIvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageVpFragment target = this.target;
    // A second unbind throws rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageVpRl = null;
    target.mIvFilter = null;
    target.mIvMore = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listeners means these views no longer call into the fragment after unbinding.
    mIvFilterView.setOnClickListener(null);
    mIvFilterView = null;
    mIvMoreView.setOnClickListener(null);
    mIvMoreView = null;
  }
}
