/*
 * Binds PersonWaitingApprovalFragment's swipe-refresh layout and recycler view from the fragment's
 * view, and nulls both in unbind. If either id is missing or has the wrong type, the constructor
 * throws.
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

public class PersonWaitingApprovalFragment_ViewBinding implements Unbinder {
  private PersonWaitingApprovalFragment target;

  /**
   * source is the fragment's inflated view; both ids are searched for within it.
   */
  public PersonWaitingApprovalFragment_ViewBinding(PersonWaitingApprovalFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonWaitingApprovalFragment target = this.target;
    // unbind works once; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
