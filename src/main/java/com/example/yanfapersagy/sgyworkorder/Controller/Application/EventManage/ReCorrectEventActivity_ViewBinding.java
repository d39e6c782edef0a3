/*
 * Binds three required views of a ReCorrectEventActivity: a navigation bar, a RecyclerView and a
 * media button bar, found by id under the window's decor view. unbind() clears them again. No
 * listeners are installed, so unbinding only nulls fields, and a second unbind throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ReCorrectEventActivity_ViewBinding implements Unbinder {
  private ReCorrectEventActivity target;

  public ReCorrectEventActivity_ViewBinding(ReCorrectEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReCorrectEventActivity_ViewBinding(ReCorrectEventActivity target, View source) {
    this.target = target;

    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.commonMediaBottomButtonView = Utils.findRequiredViewAsType(source, R.id.commonMediaBottomButtonView, "field 'commonMediaBottomButtonView'", CommonMediaBottomButtonView.class);
  }

  @Override
  public void unbind() {
    ReCorrectEventActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.mRecyclerView = null;
    target.commonMediaBottomButtonView = null;
  }
}
