/*
 * Connects ExecuteMoreFragment to its inflated view by finding the ViewPager vp_execute and the
 * LinearLayout layout_exec_dot in source and storing them in the fragment's fields. unbind drops
 * the fragment reference and nulls both fields; any call after the first throws
 * IllegalStateException.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class ExecuteMoreFragment_ViewBinding implements Unbinder {
  private ExecuteMoreFragment target;

  public ExecuteMoreFragment_ViewBinding(ExecuteMoreFragment target, View source) {
    this.target = target;

    target.vpExecute = Utils.findRequiredViewAsType(source, R.id.vp_execute, "field 'vpExecute'", ViewPager.class);
    target.layoutExecDot = Utils.findRequiredViewAsType(source, R.id.layout_exec_dot, "field 'layoutExecDot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExecuteMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpExecute = null;
    target.layoutExecDot = null;
  }
}
