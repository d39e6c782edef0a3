/*
 * Binds the nav bar and search view of TaskTempleActivity's layout into its fields. Both lookups
 * are required and throw if the id is missing or has the wrong class. unbind nulls both fields and
 * may run only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.SearchView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class TaskTempleActivity_ViewBinding implements Unbinder {
  private TaskTempleActivity target;

  /**
   * Uses the window's decor view as the search root, so it needs the content view already set.
   */
  public TaskTempleActivity_ViewBinding(TaskTempleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskTempleActivity_ViewBinding(TaskTempleActivity target, View source) {
    this.target = target;

    target.myNav = Utils.findRequiredViewAsType(source, R.id.my_Nav, "field 'myNav'", MyNavView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    TaskTempleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the guard above.
    this.target = null;

    target.myNav = null;
    target.mSearchView = null;
  }
}
