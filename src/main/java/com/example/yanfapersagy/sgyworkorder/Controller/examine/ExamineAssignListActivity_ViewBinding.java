/*
 * Fills the navigation bar and list fields of an ExamineAssignListActivity from its layout and
 * clears them again on unbind. Both lookups are required, so the layout must contain both ids
 * before this runs. unbind can be called only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ExamineAssignListActivity_ViewBinding implements Unbinder {
  private ExamineAssignListActivity target;

  @UiThread
  public ExamineAssignListActivity_ViewBinding(ExamineAssignListActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineAssignListActivity_ViewBinding(ExamineAssignListActivity target, View source) {
    this.target = target;

    target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav_root, "field 'mNavView'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineAssignListActivity target = this.target;
    // Throws on a second unbind instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.mRecyclerView = null;
  }
}
