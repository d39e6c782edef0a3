/*
 * Connects the fragment's annotated fields to the views in its inflated layout and sends clicks on
 * ll, iv_del, tv_cancel and iv_search to onViewClicked. The constructor does all lookups at once;
 * unbind clears the fields and detaches the listeners, and it may be called only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Grab;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;

public class CrabOrderHave_Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private CrabOrderHave_Fragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0905b4;

  private View view7f0904f9;

  private View view7f090a6a;

  private View view7f090535;

  @UiThread
  public CrabOrderHave_Fragment_ViewBinding(final CrabOrderHave_Fragment target, View source) {
    this.target = target;

    View view;
    // Looks up the required view and casts it; if the view is missing or has the wrong type, it
    // throws, and the message names the field.
    target.ivLayoutNodata = Utils.findRequiredViewAsType(source, R.id.iv_layout_nodata, "field 'ivLayoutNodata'", ImageView.class);
    target.tvLayoutNodata = Utils.findRequiredViewAsType(source, R.id.tv_layout_nodata, "field 'tvLayoutNodata'", TextView.class);
    target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
    target.myRecyclerview = Utils.findRequiredViewAsType(source, R.id.myRecyclerview, "field 'myRecyclerview'", MaintenanceDetails.class);
    // ll is both a bound field and a click target, so it is looked up once, cast, then stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    view7f0905b4 = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.et_search_new = Utils.findRequiredViewAsType(source, R.id.et_search_new, "field 'et_search_new'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onViewClicked'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    view7f0904f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view7f090a6a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onViewClicked'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CrabOrderHave_Fragment target = this.target;
    // A second call throws instead of silently unbinding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the fragment no longer references the destroyed views.
    target.ivLayoutNodata = null;
    target.tvLayoutNodata = null;
    target.layoutNodata = null;
    target.myRecyclerview = null;
    target.ll = null;
    target.ll_search = null;
    target.et_search_new = null;
    target.iv_del = null;
    target.tv_cancel = null;
    target.iv_search = null;

    // Detaching the listeners drops the views' references to the fragment.
    view7f0905b4.setOnClickListener(null);
    view7f0905b4 = null;
    view7f0904f9.setOnClickListener(null);
    view7f0904f9 = null;
    view7f090a6a.setOnClickListener(null);
    view7f090a6a = null;
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
  }
}
