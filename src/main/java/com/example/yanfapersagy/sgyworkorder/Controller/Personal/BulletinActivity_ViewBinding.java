/*
 * Attaches BulletinActivity's views from its layout and routes clicks on the search and clear
 * icons to onViewClicked. unbind reverses this by clearing the fields and both click listeners.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class BulletinActivity_ViewBinding implements Unbinder {
  private BulletinActivity target;

  private View itemBulletinIvView;
  private View itemBulletinDeleteView;

  public BulletinActivity_ViewBinding(BulletinActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BulletinActivity_ViewBinding(final BulletinActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or has
    // the wrong view type.
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavView'", MyNavView.class);
    view = Utils.findRequiredView(source, R.id.item_bulletin_iv, "field 'itemBulletinIv' and method 'onViewClicked'");
    target.itemBulletinIv = Utils.castView(view, R.id.item_bulletin_iv, "field 'itemBulletinIv'", ImageView.class);
    // The raw view is kept so unbind can detach its click listener later.
    itemBulletinIvView = view;
    // The debouncing listener forwards the click to onViewClicked, where the view id selects the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemBulletinEdt = Utils.findRequiredViewAsType(source, R.id.item_bulletin_edt, "field 'itemBulletinEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_bulletin_delete, "field 'itemBulletinDelete' and method 'onViewClicked'");
    target.itemBulletinDelete = Utils.castView(view, R.id.item_bulletin_delete, "field 'itemBulletinDelete'", ImageView.class);
    itemBulletinDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemBulletinLinear = Utils.findRequiredViewAsType(source, R.id.item_bulletin_linear, "field 'itemBulletinLinear'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_bulletin_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BulletinActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.itemBulletinIv = null;
    target.itemBulletinEdt = null;
    target.itemBulletinDelete = null;
    target.itemBulletinLinear = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // The listeners are detached so the views no longer hold the anonymous classes, which
    // reference the activity.
    itemBulletinIvView.setOnClickListener(null);
    itemBulletinIvView = null;
    itemBulletinDeleteView.setOnClickListener(null);
    itemBulletinDeleteView = null;
  }
}
