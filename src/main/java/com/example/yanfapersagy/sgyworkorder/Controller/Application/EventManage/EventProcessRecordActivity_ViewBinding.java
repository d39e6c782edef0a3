/*
 * Binds the nav bar and record list of an EventProcessRecordActivity by id and releases them
 * again. The one-argument constructor searches the window's decor view, and unbind can be called
 * once per binding.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class EventProcessRecordActivity_ViewBinding implements Unbinder {
  private EventProcessRecordActivity target;

  public EventProcessRecordActivity_ViewBinding(EventProcessRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventProcessRecordActivity_ViewBinding(EventProcessRecordActivity target, View source) {
    this.target = target;

    // Both views are required, so a layout missing either id, or holding a different view type,
    // fails when bound.
    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventProcessRecordActivity target = this.target;
    // Clearing twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.mRecyclerView = null;
  }
}
