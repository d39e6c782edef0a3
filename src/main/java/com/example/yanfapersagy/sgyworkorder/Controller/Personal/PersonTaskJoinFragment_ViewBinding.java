/*
 * Wires PersonTaskJoinFragment's annotated fields and click handler to its inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * fragment. The filter row and the filter icon both forward clicks to the fragment's single
 * onViewClicked. unbind reverses all of this and may run only once.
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

public class PersonTaskJoinFragment_ViewBinding implements Unbinder {
  private PersonTaskJoinFragment target;

  /**
   * Keeps its own reference to the clickable view so unbind can detach the listener after the
   * fragment's field has been cleared.
   */
  private View layoutRecordFilterView;

  private View taskJoinIvView;

  public PersonTaskJoinFragment_ViewBinding(final PersonTaskJoinFragment target, View source) {
    this.target = target;

    target.ivRecordCalendar = Utils.findRequiredViewAsType(source, R.id.iv_record_calendar, "field 'ivRecordCalendar'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    // If the id is missing, findRequiredView throws, and the description string names the field
    // and method in that error.
    View view = Utils.findRequiredView(source, R.id.layout_record_filter, "field 'layoutRecordFilter' and method 'onViewClicked'");
    target.layoutRecordFilter = Utils.castView(view, R.id.layout_record_filter, "field 'layoutRecordFilter'", RelativeLayout.class);
    layoutRecordFilterView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.maintenanceDetails = Utils.findRequiredViewAsType(source, R.id.myRecyclerview, "field 'maintenanceDetails'", MaintenanceDetails.class);
    view = Utils.findRequiredView(source, R.id.task_join_iv, "field 'taskJoinIv' and method 'onViewClicked'");
    target.taskJoinIv = Utils.castView(view, R.id.task_join_iv, "field 'taskJoinIv'", ImageView.class);
    taskJoinIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonTaskJoinFragment target = this.target;
    // target is cleared first, so a second unbind call fails with this exception instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRecordCalendar = null;
    target.timeTv = null;
    target.layoutRecordFilter = null;
    target.maintenanceDetails = null;
    target.taskJoinIv = null;

    // Detaching the listeners drops their references to the old target.
    layoutRecordFilterView.setOnClickListener(null);
    layoutRecordFilterView = null;
    taskJoinIvView.setOnClickListener(null);
    taskJoinIvView = null;
  }
}
