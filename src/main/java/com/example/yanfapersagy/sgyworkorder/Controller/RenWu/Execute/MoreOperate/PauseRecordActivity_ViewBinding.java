/*
 * Binds PauseRecordActivity's nav bar and RecyclerView by looking up their ids under a root view,
 * then clears both fields again on unbind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class PauseRecordActivity_ViewBinding implements Unbinder {
  private PauseRecordActivity target;

  public PauseRecordActivity_ViewBinding(PauseRecordActivity target) {
    // With no source given, the window's decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  public PauseRecordActivity_ViewBinding(PauseRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has the wrong type.
    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PauseRecordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.mRecyclerView = null;
  }
}
