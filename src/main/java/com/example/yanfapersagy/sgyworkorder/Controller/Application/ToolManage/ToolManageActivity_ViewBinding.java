/*
 * Connects ToolManageActivity's annotated view fields and its onViewClicked handler to the
 * inflated layout. The constructor finds each view by id in the source view, failing if it is
 * missing or of the wrong type, and assigns it to the activity field. For the five clickable views
 * it also installs a click listener that forwards to onViewClicked and keeps the view so unbind
 * can detach it later. unbind clears every field and listener and may run only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ToolManageActivity_ViewBinding implements Unbinder {
  private ToolManageActivity target;

  private View tvSearchView;

  private View tvCancelView;

  private View ivScanView;

  private View ivFilterView;

  private View btnCreateBorrowOrderView;

  /**
   * Uses the activity window's decor view as the root to search for views.
   */
  public ToolManageActivity_ViewBinding(ToolManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolManageActivity_ViewBinding(final ToolManageActivity target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // Looked up as a plain View first so the same object can be cast into the field, kept for
    // unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    // ButterKnife's debouncing listener drops repeat clicks arriving in quick succession and
    // passes the rest to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.et_search_new = Utils.findRequiredViewAsType(source, R.id.et_search_new, "field 'et_search_new'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onViewClicked'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'iv_filter' and method 'onViewClicked'");
    target.iv_filter = Utils.castView(view, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_create_borrow_order, "field 'btn_create_borrow_order' and method 'onViewClicked'");
    target.btn_create_borrow_order = Utils.castView(view, R.id.btn_create_borrow_order, "field 'btn_create_borrow_order'", Button.class);
    btnCreateBorrowOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is nulled before anything else, so a second call finds it null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    ToolManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.myNavView = null;
    target.ll = null;
    target.tv_search = null;
    target.ll_search = null;
    target.et_search_new = null;
    target.tv_cancel = null;
    target.iv_scan = null;
    target.iv_filter = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.btn_create_borrow_order = null;

    // Detaching each listener stops the views from keeping the activity reachable through the
    // anonymous listener after unbinding.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    btnCreateBorrowOrderView.setOnClickListener(null);
    btnCreateBorrowOrderView = null;
  }
}
