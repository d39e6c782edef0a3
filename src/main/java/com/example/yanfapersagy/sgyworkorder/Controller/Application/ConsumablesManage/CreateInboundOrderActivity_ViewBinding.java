/*
 * Connects CreateInboundOrderActivity's annotated fields to its layout: the constructors look up
 * the nav bar and RecyclerView by id and assign them, and unbind clears both fields.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class CreateInboundOrderActivity_ViewBinding implements Unbinder {
  private CreateInboundOrderActivity target;

  @UiThread
  public CreateInboundOrderActivity_ViewBinding(CreateInboundOrderActivity target) {
    // Without an explicit view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateInboundOrderActivity_ViewBinding(CreateInboundOrderActivity target, View source) {
    this.target = target;

    // A missing view or wrong type makes the required lookup fail at once rather than leave a null
    // field.
    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateInboundOrderActivity target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNavView = null;
    target.recyclerView = null;
  }
}
