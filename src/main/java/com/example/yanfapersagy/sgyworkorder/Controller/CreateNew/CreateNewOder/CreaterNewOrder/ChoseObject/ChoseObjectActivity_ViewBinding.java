/*
 * Looks up a ChoseObjectActivity's navigation bar, tab strip, pager, bottom bar and search views
 * by id and assigns them into its fields. Clicks on the confirm button and the choose-all and
 * choose-nothing labels all go to one handler, onViewClicked, which receives the tapped view so it
 * can tell them apart. The one-argument constructor uses the window's decor view as the root, so
 * the activity's layout must already be set when it runs. Calling unbind once clears every bound
 * field and detaches the three listeners.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FloatingSearchView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.google.android.material.tabs.TabLayout;

public class ChoseObjectActivity_ViewBinding implements Unbinder {
  private ChoseObjectActivity target;

  /**
   * Each of these three fields keeps a view that got a click listener, so unbind can remove
   * exactly those listeners.
   */
  private View view2131296886;

  private View view2131296282;

  private View view2131296284;

  public ChoseObjectActivity_ViewBinding(ChoseObjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoseObjectActivity_ViewBinding(final ChoseObjectActivity target, View source) {
    this.target = target;

    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.mTb_Title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTb_Title'", TabLayout.class);
    target.mVp_Content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVp_Content'", ViewPager.class);
    View view;
    // findRequiredView throws if the id is not in the layout, and the quoted description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_certain, "field 'btn_certain' and method 'onViewClicked'");
    target.btn_certain = Utils.castView(view, R.id.btn_certain, "field 'btn_certain'", TextView.class);
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_bottom_bg is assigned as a plain View, with no type check.
    target.view_bottom_bg = Utils.findRequiredView(source, R.id.view_bottom_bg, "field 'view_bottom_bg'");
    target.mFloatingView = Utils.findRequiredViewAsType(source, R.id.activity_choose_floating, "field 'mFloatingView'", FloatingSearchView.class);
    // The local view variable is reused for each clickable view, so each view is saved into its
    // own field before the next lookup overwrites the variable.
    view = Utils.findRequiredView(source, R.id.activity_choose_all, "field 'mChooseAll' and method 'onViewClicked'");
    target.mChooseAll = Utils.castView(view, R.id.activity_choose_all, "field 'mChooseAll'", TextView.class);
    view2131296282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_choose_nothing, "field 'mChooseNothing' and method 'onViewClicked'");
    target.mChooseNothing = Utils.castView(view, R.id.activity_choose_nothing, "field 'mChooseNothing'", TextView.class);
    view2131296284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottom_relative = Utils.findRequiredViewAsType(source, R.id.bottom_relative, "field 'bottom_relative'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChoseObjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above and throw.
    this.target = null;

    target.myNav = null;
    target.mTb_Title = null;
    target.mVp_Content = null;
    target.btn_certain = null;
    target.view_bottom_bg = null;
    target.mFloatingView = null;
    target.mChooseAll = null;
    target.mChooseNothing = null;
    target.bottom_relative = null;

    // Setting the listeners to null means these views no longer hold the anonymous listeners,
    // which keep a reference to the activity.
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    view2131296282.setOnClickListener(null);
    view2131296282 = null;
    view2131296284.setOnClickListener(null);
    view2131296284 = null;
  }
}
