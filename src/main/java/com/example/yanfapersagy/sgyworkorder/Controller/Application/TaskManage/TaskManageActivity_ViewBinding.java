/*
 * Binds six views from a layout into fields of a TaskManageActivity using ButterKnife's lookup
 * helpers, and releases them again. A binding object is made once, either for the activity's
 * window or for a given root view, and unbind is expected to be called exactly once afterward.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.TaskManage;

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

public class TaskManageActivity_ViewBinding implements Unbinder {
  private TaskManageActivity target;

  public TaskManageActivity_ViewBinding(TaskManageActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TaskManageActivity_ViewBinding(TaskManageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // only labels that error.
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.task_manage_title_bar, "field 'mNavView'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.task_manage_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'mRlProject'", RelativeLayout.class);
    target.mTvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'mTvProject'", TextView.class);
    target.mIvProject = Utils.findRequiredViewAsType(source, R.id.iv_project, "field 'mIvProject'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaskManageActivity target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mNavView = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mRlProject = null;
    target.mTvProject = null;
    target.mIvProject = null;
  }
}
