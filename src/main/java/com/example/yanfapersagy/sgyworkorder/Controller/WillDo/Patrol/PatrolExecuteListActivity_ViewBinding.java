/*
 * Binds PatrolExecuteListActivity's navigation bar and recycler view by looking them up under a
 * root view, and clears both fields on unbind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Patrol;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class PatrolExecuteListActivity_ViewBinding implements Unbinder {
  private PatrolExecuteListActivity target;

  public PatrolExecuteListActivity_ViewBinding(PatrolExecuteListActivity target) {
    // Without an explicit view, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PatrolExecuteListActivity_ViewBinding(PatrolExecuteListActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing under source or the view is of another type.
    target.mNavView = Utils.findRequiredViewAsType(source, 2131297924, "field 'mNavView'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131298390, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PatrolExecuteListActivity target = this.target;
    // Clearing twice throws, because target is nulled on the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.mRecyclerView = null;
  }
}
