/*
 * Connects OrderRecordCreateFragment to its layout: it assigns each annotated field from the
 * source view by id, and sends clicks on the calendar row and the filter icon to onViewClicked.
 * unbind reverses this by nulling those fields and removing both listeners.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;

public class OrderRecordCreateFragment_ViewBinding implements Unbinder {
  private OrderRecordCreateFragment target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View view7f0908c9;

  private View view7f0907a0;

  public OrderRecordCreateFragment_ViewBinding(final OrderRecordCreateFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, naming
    // the field in the message.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.ivLayoutNodata = Utils.findRequiredViewAsType(source, R.id.iv_layout_nodata, "field 'ivLayoutNodata'", ImageView.class);
    target.tvLayoutNodata = Utils.findRequiredViewAsType(source, R.id.tv_layout_nodata, "field 'tvLayoutNodata'", TextView.class);
    target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
    target.ivRecordCalendar = Utils.findRequiredViewAsType(source, R.id.iv_record_calendar, "field 'ivRecordCalendar'", ImageView.class);
    target.layoutRecordFilter = Utils.findRequiredViewAsType(source, R.id.layout_record_filter, "field 'layoutRecordFilter'", RelativeLayout.class);
    target.myRecyclerview = Utils.findRequiredViewAsType(source, R.id.myRecyclerview, "field 'myRecyclerview'", MaintenanceDetails.class);
    view = Utils.findRequiredView(source, R.id.rl_record_calendar, "method 'onViewClicked'");
    view7f0908c9 = view;
    // The debouncing listener ignores rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_iv, "method 'onViewClicked'");
    view7f0907a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderRecordCreateFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.ivLayoutNodata = null;
    target.tvLayoutNodata = null;
    target.layoutNodata = null;
    target.ivRecordCalendar = null;
    target.layoutRecordFilter = null;
    target.myRecyclerview = null;

    // Removing the listeners stops these views from calling back into the fragment after unbind.
    view7f0908c9.setOnClickListener(null);
    view7f0908c9 = null;
    view7f0907a0.setOnClickListener(null);
    view7f0907a0 = null;
  }
}
