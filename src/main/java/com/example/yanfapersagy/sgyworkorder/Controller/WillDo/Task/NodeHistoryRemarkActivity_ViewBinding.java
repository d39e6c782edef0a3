/*
 * Looks up the remark activity's nav bar and recycler view inside a given root view, assigns them
 * to its fields, and clears them again on unbind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class NodeHistoryRemarkActivity_ViewBinding implements Unbinder {
  private NodeHistoryRemarkActivity target;

  public NodeHistoryRemarkActivity_ViewBinding(NodeHistoryRemarkActivity target) {
    // With only the activity given, the window's decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public NodeHistoryRemarkActivity_ViewBinding(NodeHistoryRemarkActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given class, naming the field in the
    // message.
    target.mMyNav = Utils.findRequiredViewAsType(source, R.id.include_towtopmenu, "field 'mMyNav'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.node_histpry_remask_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NodeHistoryRemarkActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyNav = null;
    target.mRecyclerView = null;
  }
}
