/*
 * View binder for NodeManageActivity. It looks up the nav bar, recycler and add button by id in
 * the given root view and routes add-button clicks to onViewClicked through a debouncing listener.
 * unbind clears these fields and the listener.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class NodeManageActivity_ViewBinding implements Unbinder {
  private NodeManageActivity target;

  private View btnAddView;

  /**
   * Uses the window's decor view as the root, so binding must happen after setContentView.
   */
  public NodeManageActivity_ViewBinding(NodeManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NodeManageActivity_ViewBinding(final NodeManageActivity target, View source) {
    this.target = target;

    View view;
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavView'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.node_manage_recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.node_manege_add, "field 'mBtnAdd' and method 'onViewClicked'");
    target.mBtnAdd = Utils.castView(view, R.id.node_manege_add, "field 'mBtnAdd'", Button.class);
    // Kept so that unbind can remove the click listener.
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NodeManageActivity target = this.target;
    // A second call to unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.mRecyclerView = null;
    target.mBtnAdd = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
