/*
 * Binds CaoZuoJiLuPage's nav bar, tab layout and view pager from the source view by id, checking
 * each type, and nulls those fields on unbind. The one-argument form searches the window's decor
 * view, so the content view must already be set.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.google.android.material.tabs.TabLayout;

public class CaoZuoJiLuPage_ViewBinding implements Unbinder {
  private CaoZuoJiLuPage target;

  public CaoZuoJiLuPage_ViewBinding(CaoZuoJiLuPage target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaoZuoJiLuPage_ViewBinding(CaoZuoJiLuPage target, View source) {
    this.target = target;

    target.myNavView = Utils.findRequiredViewAsType(source, R.id.my_nav_view, "field 'myNavView'", MyNavView.class);
    target.mTb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTb_title'", TabLayout.class);
    target.mVp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVp_content'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CaoZuoJiLuPage target = this.target;
    // unbind works once: target becomes null just after this check, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNavView = null;
    target.mTb_title = null;
    target.mVp_content = null;
  }
}
