/*
 * Wires the views of an EventManageActivity screen into that activity's fields and later clears
 * them. The constructor finds each view by id under a root view and casts it to the field's type.
 * unbind nulls the same six fields and drops the target, so a binding can be released only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class EventManageActivity_ViewBinding implements Unbinder {
  private EventManageActivity target;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public EventManageActivity_ViewBinding(EventManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventManageActivity_ViewBinding(EventManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name is used in that error message.
    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRlProject = Utils.findRequiredViewAsType(source, R.id.rlProject, "field 'mRlProject'", RelativeLayout.class);
    target.mTvProject = Utils.findRequiredViewAsType(source, R.id.tvProject, "field 'mTvProject'", TextView.class);
    target.mIvProject = Utils.findRequiredViewAsType(source, R.id.ivProject, "field 'mIvProject'", ImageView.class);
  }

  @Override
  public void unbind() {
    EventManageActivity target = this.target;
    // A second unbind call throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mRlProject = null;
    target.mTvProject = null;
    target.mIvProject = null;
  }
}
