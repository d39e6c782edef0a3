/*
 * Connects PersonConsumablesApprovalFragment's recycler view and swipe-refresh layout to the views
 * with those ids under the given root, and sets both fields back to null in unbind. Construction
 * throws if either view is absent or of another type.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.example.yanfapersagy.sgyworkorder.R;

public class PersonConsumablesApprovalFragment_ViewBinding implements Unbinder {
  private PersonConsumablesApprovalFragment target;

  /**
   * Looks the views up only under source, which should be the fragment's inflated layout.
   */
  public PersonConsumablesApprovalFragment_ViewBinding(PersonConsumablesApprovalFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PersonConsumablesApprovalFragment target = this.target;
    // The binding is single use; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
