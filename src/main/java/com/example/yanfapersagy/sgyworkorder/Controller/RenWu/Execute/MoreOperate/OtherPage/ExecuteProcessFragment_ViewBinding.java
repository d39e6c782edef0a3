/*
 * Binds ExecuteProcessFragment's list (id mListView) and its no-data layout to the fragment's
 * fields, and clears both on unbind. Each lookup fails with an error naming the field if the view
 * is missing or of the wrong type.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;

public class ExecuteProcessFragment_ViewBinding implements Unbinder {
  private ExecuteProcessFragment target;

  public ExecuteProcessFragment_ViewBinding(ExecuteProcessFragment target, View source) {
    this.target = target;

    target.maintenanceDetails = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'maintenanceDetails'", MaintenanceDetails.class);
    target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExecuteProcessFragment target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maintenanceDetails = null;
    target.layoutNodata = null;
  }
}
