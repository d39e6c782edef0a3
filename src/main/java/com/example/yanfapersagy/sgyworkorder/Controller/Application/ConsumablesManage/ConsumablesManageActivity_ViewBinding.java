package com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.viewpager.widget.ViewPager;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.google.android.material.tabs.TabLayout;

public class ConsumablesManageActivity_ViewBinding implements Unbinder {
  private ConsumablesManageActivity target;

  public ConsumablesManageActivity_ViewBinding(ConsumablesManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsumablesManageActivity_ViewBinding(ConsumablesManageActivity target, View source) {
    this.target = target;

    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ConsumablesManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNavView = null;
    target.ll_title = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
