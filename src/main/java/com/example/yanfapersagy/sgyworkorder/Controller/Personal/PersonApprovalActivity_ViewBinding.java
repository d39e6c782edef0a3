/*
 * Fills PersonApprovalActivity's root layout, nav view, tab layout and view pager from its window,
 * and nulls them in unbind. No listeners are attached, so unbinding only clears fields. All four
 * ids must exist with matching types, or construction fails.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.viewpager.widget.ViewPager;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.google.android.material.tabs.TabLayout;

public class PersonApprovalActivity_ViewBinding implements Unbinder {
  private PersonApprovalActivity target;

  public PersonApprovalActivity_ViewBinding(PersonApprovalActivity target) {
    // Defaults the search root to the decor view, which holds the layout only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PersonApprovalActivity_ViewBinding(PersonApprovalActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PersonApprovalActivity target = this.target;
    // Throws if this binding was already unbound, so unbind runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.myNavView = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
