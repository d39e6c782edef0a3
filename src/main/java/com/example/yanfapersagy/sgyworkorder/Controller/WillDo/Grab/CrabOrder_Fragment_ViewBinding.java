/*
 * Wires the views of a CrabOrder_Fragment layout into that fragment's fields and sends clicks on
 * four of them to its onViewClicked method, then undoes all of it in unbind. The constructor finds
 * each view by id under the given root view, failing if one is missing or has the wrong type. It
 * also keeps the four clickable views in its own fields so that unbind can detach their listeners.
 * Each binding can be unbound once; a second unbind throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Grab;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;

public class CrabOrder_Fragment_ViewBinding implements Unbinder {
  private CrabOrder_Fragment target;

  /**
   * These four references are kept apart from the target's fields because unbind clears the target
   * first and still needs these views afterwards to remove their listeners.
   */
  private View llClickView;
  private View ivDelClickView;
  private View tvCancelClickView;
  private View ivSearchClickView;

  public CrabOrder_Fragment_ViewBinding(final CrabOrder_Fragment target, View source) {
    this.target = target;

    View view;
    target.ivLayoutNodata = Utils.findRequiredViewAsType(source, R.id.iv_layout_nodata, "field 'ivLayoutNodata'", ImageView.class);
    target.tvLayoutNodata = Utils.findRequiredViewAsType(source, R.id.tv_layout_nodata, "field 'tvLayoutNodata'", TextView.class);
    target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
    target.myRecyclerview = Utils.findRequiredViewAsType(source, R.id.myRecyclerview, "field 'myRecyclerview'", MaintenanceDetails.class);
    // One local view serves for lookup, cast, storing and listener registration, so each clickable
    // view is found only once; the message text names the field and method for the error raised
    // when the id is absent.
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    llClickView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before handing them to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked, so the fragment has to tell the clicks
        // apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.et_search_new = Utils.findRequiredViewAsType(source, R.id.et_search_new, "field 'et_search_new'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onViewClicked'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    ivDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onViewClicked'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CrabOrder_Fragment target = this.target;
    // Setting target to null before anything else makes a second unbind fail here, rather than
    // later on the already-cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listener classes.
    llClickView.setOnClickListener(null);
    llClickView = null;
    ivDelClickView.setOnClickListener(null);
    ivDelClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
  }
}
