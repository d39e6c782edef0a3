/*
 * Connects the activity's fields to views in its layout and sends clicks on the three setting rows
 * and the confirm button to onViewClicked. The constructor looks up each view by id, assigns it to
 * the target's field and keeps the four clickable views so that unbind can detach their listeners.
 * unbind nulls every field it set and removes the listeners, and a second call throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class AddContentAbnormalSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AddContentAbnormalSettingActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it here.
   */
  private View executeTypeLayoutView;
  private View executeDeptLayoutView;
  private View problemTypeLayoutView;
  private View settingSureView;

  public AddContentAbnormalSettingActivity_ViewBinding(AddContentAbnormalSettingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddContentAbnormalSettingActivity_ViewBinding(final AddContentAbnormalSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view is not of the given class,
    // and the quoted text names the field in that failure.
    target.myNav = Utils.findRequiredViewAsType(source, R.id.my_nav, "field 'myNav'", MyNavView.class);
    target.executeType = Utils.findRequiredViewAsType(source, R.id.execute_type, "field 'executeType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.execute_type_layout, "field 'executeTypeLayout' and method 'onViewClicked'");
    target.executeTypeLayout = Utils.castView(view, R.id.execute_type_layout, "field 'executeTypeLayout'", RelativeLayout.class);
    executeTypeLayoutView = view;
    // The debouncing listener ignores repeat taps that arrive while an earlier tap is still being
    // handled, so a quick double tap on a row opens only one popup or search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.executeDept = Utils.findRequiredViewAsType(source, R.id.execute_dept, "field 'executeDept'", TextView.class);
    view = Utils.findRequiredView(source, R.id.execute_dept_layout, "field 'executeDeptLayout' and method 'onViewClicked'");
    target.executeDeptLayout = Utils.castView(view, R.id.execute_dept_layout, "field 'executeDeptLayout'", RelativeLayout.class);
    executeDeptLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.problemType = Utils.findRequiredViewAsType(source, R.id.problem_type, "field 'problemType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.problem_type_layout, "field 'problemTypeLayout' and method 'onViewClicked'");
    target.problemTypeLayout = Utils.castView(view, R.id.problem_type_layout, "field 'problemTypeLayout'", RelativeLayout.class);
    problemTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_sure, "field 'settingSure' and method 'onViewClicked'");
    target.settingSure = Utils.castView(view, R.id.setting_sure, "field 'settingSure'", TextView.class);
    settingSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These title labels take no clicks; onViewClicked only changes their text color.
    target.executeTypeName = Utils.findRequiredViewAsType(source, R.id.execute_type_name, "field 'executeTypeName'", TextView.class);
    target.executeDeptName = Utils.findRequiredViewAsType(source, R.id.execute_dept_name, "field 'executeDeptName'", TextView.class);
    target.problemTypeName = Utils.findRequiredViewAsType(source, R.id.problem_type_name, "field 'problemTypeName'", TextView.class);
  }

  @Override
  public void unbind() {
    AddContentAbnormalSettingActivity target = this.target;
    // Guards against a second unbind, since this.target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.executeType = null;
    target.executeTypeLayout = null;
    target.executeDept = null;
    target.executeDeptLayout = null;
    target.problemType = null;
    target.problemTypeLayout = null;
    target.settingSure = null;
    target.executeTypeName = null;
    target.executeDeptName = null;
    target.problemTypeName = null;

    // Removing the listeners drops their references to the target, so these views no longer keep
    // the activity reachable.
    executeTypeLayoutView.setOnClickListener(null);
    executeTypeLayoutView = null;
    executeDeptLayoutView.setOnClickListener(null);
    executeDeptLayoutView = null;
    problemTypeLayoutView.setOnClickListener(null);
    problemTypeLayoutView = null;
    settingSureView.setOnClickListener(null);
    settingSureView = null;
  }
}
