/*
 * Connects ExecuteChangeObjFragment to its inflated view. The constructor finds the view with id
 * autoview_obj in source and stores it in the fragment's autoviewObj field. unbind drops the
 * fragment reference and nulls that field, so a second unbind throws IllegalStateException.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.AutoNewLineLayout;

public class ExecuteChangeObjFragment_ViewBinding implements Unbinder {
  private ExecuteChangeObjFragment target;

  public ExecuteChangeObjFragment_ViewBinding(ExecuteChangeObjFragment target, View source) {
    this.target = target;

    target.autoviewObj = Utils.findRequiredViewAsType(source, R.id.autoview_obj, "field 'autoviewObj'", AutoNewLineLayout.class);
  }

  @Override
  public void unbind() {
    ExecuteChangeObjFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoviewObj = null;
  }
}
