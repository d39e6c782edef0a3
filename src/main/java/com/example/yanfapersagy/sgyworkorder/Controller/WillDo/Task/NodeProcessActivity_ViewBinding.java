/*
 * Finds the navigation bar and the recycler view of NodeProcessActivity in a root view and assigns
 * them to its fields; unbind sets both fields back to null.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class NodeProcessActivity_ViewBinding implements Unbinder {
  private NodeProcessActivity target;

  public NodeProcessActivity_ViewBinding(NodeProcessActivity target) {
    // With only the activity given, its window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public NodeProcessActivity_ViewBinding(NodeProcessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has another type; the text names the
    // field in that error.
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'mNavView'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.node_process_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NodeProcessActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.mRecyclerView = null;
  }
}
