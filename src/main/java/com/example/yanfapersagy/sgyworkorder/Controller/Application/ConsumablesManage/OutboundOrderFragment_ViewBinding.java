/*
 * ButterKnife binding for OutboundOrderFragment. The constructor looks up each view in source by
 * id and assigns it to the fragment's field, and for the five clickable views it installs a
 * DebouncingOnClickListener that forwards to onViewClicked. It keeps those five views so that
 * unbind can detach their listeners after nulling every field.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class OutboundOrderFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private OutboundOrderFragment target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View viewTvSearch;
  private View viewIvScan;
  private View viewIvFilter;
  private View viewBtnCreateOutBound;
  private View viewTvCancel;

  public OutboundOrderFragment_ViewBinding(final OutboundOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException, using the description string, when
    // the id is missing or the view has another type.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    View view;
    // Views with both a field and a click method are found first, then cast, so the description
    // names the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    viewTvSearch = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onViewClicked'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'iv_filter' and method 'onViewClicked'");
    target.iv_filter = Utils.castView(view, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    viewIvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_create_out_bound, "field 'btn_create_out_bound' and method 'onViewClicked'");
    target.btn_create_out_bound = Utils.castView(view, R.id.btn_create_out_bound, "field 'btn_create_out_bound'", Button.class);
    viewBtnCreateOutBound = view;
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
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws. The target is cleared first, then all eleven fields are nulled and each
   * stored view's listener removed, so a released fragment holds no views.
   */
  @Override
  public void unbind() {
    OutboundOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.ll = null;
    target.tv_search = null;
    target.iv_scan = null;
    target.iv_filter = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.btn_create_out_bound = null;
    target.ll_search = null;
    target.et_search_new = null;
    target.tv_cancel = null;

    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewIvFilter.setOnClickListener(null);
    viewIvFilter = null;
    viewBtnCreateOutBound.setOnClickListener(null);
    viewBtnCreateOutBound = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
