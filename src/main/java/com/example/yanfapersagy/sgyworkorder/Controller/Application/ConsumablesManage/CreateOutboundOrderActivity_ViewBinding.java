/*
 * Connects the activity's myNavView and mRecyclerView fields to the views with those ids, and
 * fails if either is missing or of the wrong type. The one-argument constructor searches the
 * window's decor view, and unbind clears both fields.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class CreateOutboundOrderActivity_ViewBinding implements Unbinder {
  private CreateOutboundOrderActivity target;

  public CreateOutboundOrderActivity_ViewBinding(CreateOutboundOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateOutboundOrderActivity_ViewBinding(CreateOutboundOrderActivity target, View source) {
    this.target = target;

    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreateOutboundOrderActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNavView = null;
    target.mRecyclerView = null;
  }
}
