/*
 * Connects ApplicationFragment's view fields to the inflated layout and releases them again. The
 * constructor looks up my_nav and recyclerView in the given view and casts them, failing if either
 * is absent. unbind nulls both fields and the target, so a second call throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ApplicationFragment_ViewBinding implements Unbinder {
  private ApplicationFragment target;

  public ApplicationFragment_ViewBinding(ApplicationFragment target, View source) {
    this.target = target;

    target.myNav = Utils.findRequiredViewAsType(source, R.id.my_nav, "field 'myNav'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApplicationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.mRecyclerView = null;
  }
}
