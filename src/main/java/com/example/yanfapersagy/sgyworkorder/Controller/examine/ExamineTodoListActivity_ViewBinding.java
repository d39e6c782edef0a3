/*
 * Finds four views in an ExamineTodoListActivity's layout by resource id and stores each in the
 * activity's matching field. It clears them again on unbind. Binding happens in the constructor,
 * and unbind may be called only once per binding.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyViewPager;
import com.google.android.material.tabs.TabLayout;

public class ExamineTodoListActivity_ViewBinding implements Unbinder {
  private ExamineTodoListActivity target;

  public ExamineTodoListActivity_ViewBinding(ExamineTodoListActivity target) {
    // With no source view given, lookups start from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExamineTodoListActivity_ViewBinding(ExamineTodoListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // a layout mismatch fails at bind time.
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.mNavView, "field 'mNavView'", MyNavView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.mMyViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mMyViewPager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    ExamineTodoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields means any later unbind call hits the check
    // above and throws.
    this.target = null;

    target.mNavView = null;
    target.mTabLayout = null;
    target.rlTitle = null;
    target.mMyViewPager = null;
  }
}
