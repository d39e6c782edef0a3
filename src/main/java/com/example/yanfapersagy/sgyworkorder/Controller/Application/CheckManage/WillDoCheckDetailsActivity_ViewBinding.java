/*
 * Finds the four views in WillDoCheckDetailsActivity's layout by id and assigns them to the
 * activity's fields, and clears those fields again in unbind. Each lookup fails at once if the
 * view is missing or has the wrong type, so the activity never runs with a half-bound layout.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class WillDoCheckDetailsActivity_ViewBinding implements Unbinder {
  private WillDoCheckDetailsActivity target;

  @UiThread
  public WillDoCheckDetailsActivity_ViewBinding(WillDoCheckDetailsActivity target) {
    // Searches the window's decor view, so this constructor only finds views after the activity
    // has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WillDoCheckDetailsActivity_ViewBinding(WillDoCheckDetailsActivity target,
      View source) {
    this.target = target;

    target.myNav = Utils.findRequiredViewAsType(source, R.id.my_nav, "field 'myNav'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerViewBottom, "field 'mRecyclerViewBottom'", RecyclerView.class);
    target.ll_bottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottomBtn, "field 'll_bottomBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WillDoCheckDetailsActivity target = this.target;
    // Nulling target first makes unbind single-use; a second call lands here and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.mRecyclerView = null;
    target.mRecyclerViewBottom = null;
    target.ll_bottomBtn = null;
  }
}
