/*
 * Connects MessageVpActivity's nav view, tab layout, pager, tab row and two spacer views to views
 * found under a root view. Each lookup is required and typed, so a missing id or a wrong view
 * class fails at bind time. No listeners are installed here, and unbind only clears the fields.
 * Calling unbind a second time throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.google.android.material.tabs.TabLayout;

public class MessageVpActivity_ViewBinding implements Unbinder {
  private MessageVpActivity target;

  public MessageVpActivity_ViewBinding(MessageVpActivity target) {
    // With no root view given, the activity's window decor view is searched, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MessageVpActivity_ViewBinding(MessageVpActivity target, View source) {
    this.target = target;

    target.mNavView = Utils.findRequiredViewAsType(source, 2131297924, "field 'mNavView'", MyNavView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_1, "field 'mViewPager'", ViewPager.class);
    target.tbRl = Utils.findRequiredViewAsType(source, R.id.tb_rl, "field 'tbRl'", LinearLayout.class);
    target.tbRView = Utils.findRequiredView(source, R.id.tb_right_view, "field 'tbRView'");
    target.tbLView = Utils.findRequiredView(source, R.id.tb_left_view, "field 'tbLView'");
  }

  @Override
  public void unbind() {
    MessageVpActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.tbRl = null;
    target.tbRView = null;
    target.tbLView = null;
  }
}
