/*
 * Looks up OfflineMapActivity's navigation bar and list views in its layout and assigns them to
 * the annotated fields; unbind clears both and throws if called a second time. No click listeners
 * are attached here, so the nav bar callbacks come only from the activity's own menuClick setup.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class OfflineMapActivity_ViewBinding implements Unbinder {
  private OfflineMapActivity target;

  @UiThread
  public OfflineMapActivity_ViewBinding(OfflineMapActivity target) {
    // The window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineMapActivity_ViewBinding(OfflineMapActivity target, View source) {
    this.target = target;

    target.myNavView = Utils.findRequiredViewAsType(source, R.id.my_nav, "field 'myNavView'", MyNavView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OfflineMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNavView = null;
    target.recyclerView = null;
  }
}
