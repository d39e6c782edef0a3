/*
 * Connects ToolDetailActivity's fields to the views of its layout with ButterKnife and routes taps
 * on btn_retry and btn_sure to the activity's onViewClicked. That method receives the tapped view
 * and must tell the two buttons apart by it. The one-argument constructor binds against the
 * activity's window decor view, so it must run after setContentView. unbind clears the fields,
 * detaches both listeners and may be called only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ToolDetailActivity_ViewBinding implements Unbinder {
  private ToolDetailActivity target;

  /**
   * Kept so unbind can remove the click listener; target.btn_retry is already nulled by then, so
   * it can't be used for that.
   */
  private View btn_retryView;

  private View btn_sureView;

  public ToolDetailActivity_ViewBinding(ToolDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolDetailActivity_ViewBinding(final ToolDetailActivity target, View source) {
    this.target = target;

    View view;
    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btn_retry' and method 'onViewClicked'");
    target.btn_retry = Utils.castView(view, R.id.btn_retry, "field 'btn_retry'", Button.class);
    btn_retryView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a double tap gives one
    // onViewClicked call; the anonymous listener holds target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onViewClicked'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btn_sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ToolDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNavView = null;
    target.mRecyclerView = null;
    target.btn_retry = null;
    target.btn_sure = null;
    target.ll = null;

    btn_retryView.setOnClickListener(null);
    btn_retryView = null;
    btn_sureView.setOnClickListener(null);
    btn_sureView = null;
  }
}
