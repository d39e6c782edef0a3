/*
 * Looks up the five views TaskFragment uses (tab strip, text banner, text view, view pager and
 * swipe-refresh layout) and assigns them to its fields, failing if any id is missing or mistyped.
 * unbind nulls those fields and refuses a second call.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyViewPager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.PagerSlidingTabStrip;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.VpSwipeRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;

public class TaskFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private TaskFragment target;

  @UiThread
  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    this.target = target;

    // No click handlers are wired here, so unbind only needs to clear the fields.
    target.pstsTask = Utils.findRequiredViewAsType(source, R.id.psts_task, "field 'pstsTask'", PagerSlidingTabStrip.class);
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextBannerView.class);
    target.showTv = Utils.findRequiredViewAsType(source, R.id.show_tv, "field 'showTv'", TextView.class);
    target.vpTask = Utils.findRequiredViewAsType(source, R.id.vp_task, "field 'vpTask'", MyViewPager.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", VpSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pstsTask = null;
    target.tvBanner = null;
    target.showTv = null;
    target.vpTask = null;
    target.refreshlayout = null;
  }
}
