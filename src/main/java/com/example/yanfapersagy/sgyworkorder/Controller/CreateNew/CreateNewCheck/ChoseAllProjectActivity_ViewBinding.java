/*
 * Binds ChoseAllProjectActivity's nav bar and item list to the views with ids myNav and rv_item,
 * and clears them in unbind. The one-argument form binds against the window's decor view, so
 * setContentView must have run. Either constructor throws IllegalStateException if a view is
 * missing or of another class, and a second unbind throws too.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ChoseAllProjectActivity_ViewBinding implements Unbinder {
  private ChoseAllProjectActivity target;

  public ChoseAllProjectActivity_ViewBinding(ChoseAllProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoseAllProjectActivity_ViewBinding(ChoseAllProjectActivity target, View source) {
    this.target = target;

    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoseAllProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.rvItem = null;
  }
}
