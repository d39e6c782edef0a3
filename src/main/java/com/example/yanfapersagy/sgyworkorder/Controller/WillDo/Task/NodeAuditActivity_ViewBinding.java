/*
 * Binds NodeAuditActivity's navigation bar and list fields to their layout views by id and nulls
 * them again in unbind, which throws IllegalStateException on a second call.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class NodeAuditActivity_ViewBinding implements Unbinder {
  private NodeAuditActivity target;

  public NodeAuditActivity_ViewBinding(NodeAuditActivity target) {
    // Looks up views under the window's decor view, so it must run after the content view is set.
    // A missing or retyped id throws at bind time.
    this(target, target.getWindow().getDecorView());
  }

  public NodeAuditActivity_ViewBinding(NodeAuditActivity target, View source) {
    this.target = target;

    target.myNav = Utils.findRequiredViewAsType(source, R.id.mynav, "field 'myNav'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.node_audit_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NodeAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.mRecyclerView = null;
  }
}
