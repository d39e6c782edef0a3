/*
 * Binds PersonBorrowApprovalFragment's recycler view and swipe-refresh layout from the view passed
 * in, and clears both on unbind. A missing or mistyped view makes the constructor throw, so any
 * layout change must keep these ids.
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

public class PersonBorrowApprovalFragment_ViewBinding implements Unbinder {
  private PersonBorrowApprovalFragment target;

  /**
   * source must be the fragment's own inflated view, since ids are looked up only within it.
   */
  public PersonBorrowApprovalFragment_ViewBinding(PersonBorrowApprovalFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PersonBorrowApprovalFragment target = this.target;
    // Clearing happens once; unbinding again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
