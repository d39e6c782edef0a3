/*
 * Looks up the nav view, the recycler and the root layout in a view tree and assigns them to
 * fields of PreviewNodeActivity, and unbind later clears those fields. The one-argument
 * constructor searches the window's decor view, so it must run after the activity's content view
 * is set or the lookups fail.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class PreviewNodeActivity_ViewBinding implements Unbinder {
  private PreviewNodeActivity target;

  public PreviewNodeActivity_ViewBinding(PreviewNodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviewNodeActivity_ViewBinding(PreviewNodeActivity target, View source) {
    this.target = target;

    target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavView'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.create_node_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PreviewNodeActivity target = this.target;
    // Calling unbind a second time throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.mRecyclerView = null;
    target.root = null;
  }
}
