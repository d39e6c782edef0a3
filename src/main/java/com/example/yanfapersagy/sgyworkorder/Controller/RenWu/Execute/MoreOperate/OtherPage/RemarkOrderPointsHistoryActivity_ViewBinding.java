/*
 * Connects RemarkOrderPointsHistoryActivity's myNav and mRecyclerView fields to the views with
 * matching ids, taken from the window's decor view or a given root. unbind nulls both fields and
 * the target reference.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class RemarkOrderPointsHistoryActivity_ViewBinding implements Unbinder {
  private RemarkOrderPointsHistoryActivity target;

  public RemarkOrderPointsHistoryActivity_ViewBinding(RemarkOrderPointsHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemarkOrderPointsHistoryActivity_ViewBinding(RemarkOrderPointsHistoryActivity target,
      View source) {
    this.target = target;

    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RemarkOrderPointsHistoryActivity target = this.target;
    // A second unbind call fails fast because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.mRecyclerView = null;
  }
}
