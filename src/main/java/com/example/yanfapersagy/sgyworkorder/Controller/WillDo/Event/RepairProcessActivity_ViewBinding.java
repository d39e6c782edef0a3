/*
 * Fills the activity's nav and recyclerView fields from its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and a missing view or one
 * of the wrong type makes Utils.findRequiredViewAsType throw.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Event;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class RepairProcessActivity_ViewBinding implements Unbinder {
  private RepairProcessActivity target;

  public RepairProcessActivity_ViewBinding(RepairProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairProcessActivity_ViewBinding(RepairProcessActivity target, View source) {
    this.target = target;

    target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav, "field 'mNavView'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RepairProcessActivity target = this.target;
    // unbind can run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.mRecyclerView = null;
  }
}
