/*
 * Binds the six ButterKnife fields of ChoseReviewAppActivity to views looked up in a root view,
 * and sets them back to null on unbind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.DragBottomView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ChoseReviewAppActivity_ViewBinding implements Unbinder {
  private ChoseReviewAppActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found.
   */
  public ChoseReviewAppActivity_ViewBinding(ChoseReviewAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoseReviewAppActivity_ViewBinding(ChoseReviewAppActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another type, and the message names
    // the field.
    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.bvName = Utils.findRequiredViewAsType(source, R.id.bv_name, "field 'bvName'", TextView.class);
    target.mDragBottomView = Utils.findRequiredViewAsType(source, R.id.node_audit_dragBV, "field 'mDragBottomView'", DragBottomView.class);
    target.rvLisr = Utils.findRequiredViewAsType(source, R.id.rv_lisr, "field 'rvLisr'", RelativeLayout.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChoseReviewAppActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.rvItem = null;
    target.bvName = null;
    target.mDragBottomView = null;
    target.rvLisr = null;
    target.rvMain = null;
  }
}
