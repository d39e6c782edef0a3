/*
 * Finds the nav bar and the node list's recycler view of NodeLowerListActivity by id and assigns
 * them to its fields; unbind nulls them again.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class NodeLowerListActivity_ViewBinding implements Unbinder {
  private NodeLowerListActivity target;

  public NodeLowerListActivity_ViewBinding(NodeLowerListActivity target) {
    // The window's decor view is the lookup root when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  public NodeLowerListActivity_ViewBinding(NodeLowerListActivity target, View source) {
    this.target = target;

    target.mMyNavView = Utils.findRequiredViewAsType(source, R.id.include_towtopmenu, "field 'mMyNavView'", MyNavView.class);
    // Throws, naming the field, if the id is missing or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.node_lower_list_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NodeLowerListActivity target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyNavView = null;
    target.mRecyclerView = null;
  }
}
