/*
 * Binds four views of Repair_MainPage from a root view supplied by the caller into its fields with
 * ButterKnife, and clears them again in unbind. The constructor must run after the layout holding
 * these ids has been inflated. unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.viewpager.widget.ViewPager;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.google.android.material.tabs.TabLayout;

public class Repair_MainPage_ViewBinding implements Unbinder {
  private Repair_MainPage target;

  public Repair_MainPage_ViewBinding(Repair_MainPage target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing under
    // source or the view has another class, so a layout change fails here at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNav'", MyNavView.class);
    target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Repair_MainPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.myNav = null;
    target.layoutNodata = null;
  }
}
