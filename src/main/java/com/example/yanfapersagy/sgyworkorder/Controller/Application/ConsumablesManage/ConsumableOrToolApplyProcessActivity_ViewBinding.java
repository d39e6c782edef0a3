/*
 * Binds the navigation bar and the process detail list of ConsumableOrToolApplyProcessActivity to
 * its layout with ButterKnife, and clears both fields on unbind. A missing id or a view of another
 * type throws IllegalStateException at binding, and a second unbind throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ConsumableOrToolApplyProcessActivity_ViewBinding implements Unbinder {
  private ConsumableOrToolApplyProcessActivity target;

  public ConsumableOrToolApplyProcessActivity_ViewBinding(ConsumableOrToolApplyProcessActivity target) {
    // Looks up views under the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public ConsumableOrToolApplyProcessActivity_ViewBinding(ConsumableOrToolApplyProcessActivity target,
      View source) {
    this.target = target;

    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.process_detail_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConsumableOrToolApplyProcessActivity target = this.target;
    // target is nulled before the fields, so only the first unbind passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNavView = null;
    target.mRecyclerView = null;
  }
}
