/*
 * Connects OrderRecordJoinFragment's annotated fields to views found in the inflated layout, and
 * sends taps on the calendar area and the filter icon to its onViewClicked method. The constructor
 * sets up the fields and listeners and unbind undoes them, so the fragment calls unbind in
 * onDestroyView.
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

public class OrderRecordJoinFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; it is null once bindings are cleared.
   */
  private OrderRecordJoinFragment target;

  /**
   * Kept so unbind can remove the click listeners from these two views.
   */
  private View rlRecordCalendarView;
  private View orderIvView;

  public OrderRecordJoinFragment_ViewBinding(final OrderRecordJoinFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup names the field in its message, which ButterKnife uses in the error when the id
    // is missing from source.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.ivLayoutNodata = Utils.findRequiredViewAsType(source, R.id.iv_layout_nodata, "field 'ivLayoutNodata'", ImageView.class);
    target.tvLayoutNodata = Utils.findRequiredViewAsType(source, R.id.tv_layout_nodata, "field 'tvLayoutNodata'", TextView.class);
    target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
    target.ivRecordCalendar = Utils.findRequiredViewAsType(source, R.id.iv_record_calendar, "field 'ivRecordCalendar'", ImageView.class);
    target.layoutRecordFilter = Utils.findRequiredViewAsType(source, R.id.layout_record_filter, "field 'layoutRecordFilter'", RelativeLayout.class);
    target.myRecyclerview = Utils.findRequiredViewAsType(source, R.id.myRecyclerview, "field 'myRecyclerview'", MaintenanceDetails.class);
    view = Utils.findRequiredView(source, R.id.rl_record_calendar, "method 'onViewClicked'");
    rlRecordCalendarView = view;
    // DebouncingOnClickListener lets through one tap at a time, so a double tap does not open the
    // filter screen or calendar twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_iv, "method 'onViewClicked'");
    orderIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderRecordJoinFragment target = this.target;
    // A second unbind call fails here, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.ivLayoutNodata = null;
    target.tvLayoutNodata = null;
    target.layoutNodata = null;
    target.ivRecordCalendar = null;
    target.layoutRecordFilter = null;
    target.myRecyclerview = null;

    // The click listeners are removed so these views no longer call back into the fragment.
    rlRecordCalendarView.setOnClickListener(null);
    rlRecordCalendarView = null;
    orderIvView.setOnClickListener(null);
    orderIvView = null;
  }
}
