/*
 * Links ObjectSchedulerActivity's navigation bar and RecyclerView fields to views found by id, and
 * nulls them again in unbind. A missing view fails at bind time.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ObjectSchedulerActivity_ViewBinding implements Unbinder {
  private ObjectSchedulerActivity target;

  public ObjectSchedulerActivity_ViewBinding(ObjectSchedulerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ObjectSchedulerActivity_ViewBinding(ObjectSchedulerActivity target, View source) {
    this.target = target;

    target.myNav = Utils.findRequiredViewAsType(source, R.id.my_nav, "field 'myNav'", MyNavView.class);
    // The numeric id here is the one in the activity's @BindView, so both must stay the same.
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131298390, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ObjectSchedulerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.recyclerView = null;
  }
}
