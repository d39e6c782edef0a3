/*
 * Binds PatrolExecuteActivity's navigation bar and recycler view by looking them up under a root
 * view, and clears both fields again on unbind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Patrol;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class PatrolExecuteActivity_ViewBinding implements Unbinder {
  private PatrolExecuteActivity target;

  public PatrolExecuteActivity_ViewBinding(PatrolExecuteActivity target) {
    // With no view given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PatrolExecuteActivity_ViewBinding(PatrolExecuteActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent under source or the view has a different type.
    target.mMyNav = Utils.findRequiredViewAsType(source, 2131297924, "field 'mMyNav'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131298390, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PatrolExecuteActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyNav = null;
    target.mRecyclerView = null;
  }
}
