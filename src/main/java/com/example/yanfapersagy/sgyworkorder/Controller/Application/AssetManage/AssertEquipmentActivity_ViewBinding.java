/*
 * Looks up the required myNav view as a MyNavView and assigns it to the activity's mNavView. The
 * one-argument constructor searches the window's decor view. unbind clears both the field and the
 * stored target, so a second call throws IllegalStateException.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class AssertEquipmentActivity_ViewBinding implements Unbinder {
  private AssertEquipmentActivity target;

  public AssertEquipmentActivity_ViewBinding(AssertEquipmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssertEquipmentActivity_ViewBinding(AssertEquipmentActivity target, View source) {
    this.target = target;

    // Throws if R.id.myNav is absent or is not a MyNavView.
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'mNavView'", MyNavView.class);
  }

  @Override
  public void unbind() {
    AssertEquipmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
  }
}
