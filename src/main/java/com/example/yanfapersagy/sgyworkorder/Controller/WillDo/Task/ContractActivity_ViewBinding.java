/*
 * Binds ContractActivity's navigation bar and contract recycler view by looking them up under a
 * root view, and clears both fields on unbind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  public ContractActivity_ViewBinding(ContractActivity target) {
    // Without an explicit view, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ContractActivity_ViewBinding(ContractActivity target, View source) {
    this.target = target;

    target.mNavView = Utils.findRequiredViewAsType(source, 2131297924, "field 'mNavView'", MyNavView.class);
    // The recycler is found by R.id.contract_recycler, while the navigation bar uses a raw numeric
    // id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contract_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContractActivity target = this.target;
    // Clearing twice throws, since target is nulled on the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.mRecyclerView = null;
  }
}
