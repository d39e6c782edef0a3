/*
 * Connects TaskDoingFragment's annotated fields to views found in the inflated layout and routes
 * taps on the offline banner button to onViewClicked through a debouncing listener. The
 * constructor does every lookup; unbind, called from the fragment's onDestroyView, reverses them
 * and may run only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyExpandableListView;

public class TaskDoingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which checks it to detect a second call.
   */
  private TaskDoingFragment target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View tvTaskNonetBtnView;

  @UiThread
  public TaskDoingFragment_ViewBinding(final TaskDoingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has the
    // wrong type.
    target.lvTaskDoing = Utils.findRequiredViewAsType(source, R.id.lv_task_doing, "field 'lvTaskDoing'", RecyclerView.class);
    target.ivLayoutNodata = Utils.findRequiredViewAsType(source, R.id.iv_layout_nodata, "field 'ivLayoutNodata'", ImageView.class);
    target.tvLayoutNodata = Utils.findRequiredViewAsType(source, R.id.tv_layout_nodata, "field 'tvLayoutNodata'", TextView.class);
    target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
    // One lookup serves both the button field and its click handler, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.tv_task_nonet_btn, "field 'tvTaskNonetBtn' and method 'onViewClicked'");
    target.tvTaskNonetBtn = Utils.castView(view, R.id.tv_task_nonet_btn, "field 'tvTaskNonetBtn'", TextView.class);
    tvTaskNonetBtnView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so
    // onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutTaskNonet = Utils.findRequiredViewAsType(source, R.id.layout_task_nonet, "field 'layoutTaskNonet'", RelativeLayout.class);
    target.myexlv = Utils.findRequiredViewAsType(source, R.id.lv_task_doing_all, "field 'myexlv'", MyExpandableListView.class);
  }

  @Override
  public void unbind() {
    TaskDoingFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTaskDoing = null;
    target.ivLayoutNodata = null;
    target.tvLayoutNodata = null;
    target.layoutNodata = null;
    target.tvTaskNonetBtn = null;
    target.layoutTaskNonet = null;
    target.myexlv = null;

    // Detaching the listener stops the button from calling into the fragment after unbinding.
    tvTaskNonetBtnView.setOnClickListener(null);
    tvTaskNonetBtnView = null;
  }
}
