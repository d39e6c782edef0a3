/*
 * Binds the navigation bar and the process list of ConsumableOrToolApplyProcessListActivity to its
 * layout with ButterKnife, and nulls both fields on unbind. A missing id or a mistyped view throws
 * IllegalStateException while binding, and calling unbind twice throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ConsumableOrToolApplyProcessListActivity_ViewBinding implements Unbinder {
  private ConsumableOrToolApplyProcessListActivity target;

  public ConsumableOrToolApplyProcessListActivity_ViewBinding(ConsumableOrToolApplyProcessListActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ConsumableOrToolApplyProcessListActivity_ViewBinding(
      ConsumableOrToolApplyProcessListActivity target, View source) {
    this.target = target;

    target.mNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'mNavView'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.process_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConsumableOrToolApplyProcessListActivity target = this.target;
    // Because target is cleared first, any repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.mRecyclerView = null;
  }
}
