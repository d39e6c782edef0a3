/*
 * Binds PersonTaskActivity's four view fields to views found by id, and clears them again on
 * unbind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.google.android.material.tabs.TabLayout;

public class PersonTaskActivity_ViewBinding implements Unbinder {
  private PersonTaskActivity target;

  public PersonTaskActivity_ViewBinding(PersonTaskActivity target) {
    // When no view is given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PersonTaskActivity_ViewBinding(PersonTaskActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has a
    // different type.
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'mNavView'", MyNavView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.person_task_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.person_task_title, "field 'mTitle'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.person_task_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PersonTaskActivity target = this.target;
    // unbind can run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes any later call hit the check above.
    this.target = null;

    target.mNavView = null;
    target.mTabLayout = null;
    target.mTitle = null;
    target.mViewPager = null;
  }
}
