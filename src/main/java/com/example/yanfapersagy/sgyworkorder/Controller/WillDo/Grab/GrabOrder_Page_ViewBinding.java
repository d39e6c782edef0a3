/*
 * Looks up the custom pager, the tab strip and the title row in a given root view and stores them
 * in the GrabOrder_Page's fields. unbind later nulls those fields so the page drops its view
 * references. Only a constructor taking an explicit root exists, so the caller supplies the
 * inflated view.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Grab;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyViewPager;
import com.google.android.material.tabs.TabLayout;

public class GrabOrder_Page_ViewBinding implements Unbinder {
  private GrabOrder_Page target;

  public GrabOrder_Page_ViewBinding(GrabOrder_Page target, View source) {
    this.target = target;

    target.vpTask = Utils.findRequiredViewAsType(source, R.id.vp_task, "field 'vpTask'", MyViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GrabOrder_Page target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpTask = null;
    target.tabLayout = null;
    target.rl_title = null;
  }
}
