/*
 * Looks up the fragment's view fields in the inflated layout and sends clicks on the filter layout
 * and the task_join_iv view to onViewClicked. unbind reverses this by clearing the fields and the
 * listeners.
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

public class PersonTaskCreateFragment_ViewBinding implements Unbinder {
    private PersonTaskCreateFragment target;

    private View viewLayoutRecordFilter;
    private View viewTaskJoinIv;

    public PersonTaskCreateFragment_ViewBinding(final PersonTaskCreateFragment target, View source) {
        this.target = target;

        // The lookup throws if the id is missing from the layout or has another type; the text
        // names the field in that error.
        target.ivRecordCalendar = Utils.findRequiredViewAsType(source, R.id.iv_record_calendar, "field 'ivRecordCalendar'", ImageView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        View view;
        // The filter layout is both a field and a click target, and it is kept in
        // viewLayoutRecordFilter so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.layout_record_filter, "field 'layoutRecordFilter' and method 'onViewClicked'");
        target.layoutRecordFilter = Utils.castView(view, R.id.layout_record_filter, "field 'layoutRecordFilter'", RelativeLayout.class);
        viewLayoutRecordFilter = view;
        // DebouncingOnClickListener ignores rapid repeat clicks before passing the click to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.maintenanceDetails = Utils.findRequiredViewAsType(source, R.id.myRecyclerview, "field 'maintenanceDetails'", MaintenanceDetails.class);
        // task_join_iv has no field in the fragment and is bound only for its click listener.
        view = Utils.findRequiredView(source, R.id.task_join_iv, "method 'onViewClicked'");
        viewTaskJoinIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonTaskCreateFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivRecordCalendar = null;
        target.timeTv = null;
        target.layoutRecordFilter = null;
        target.maintenanceDetails = null;

        // Listeners are removed so the views no longer reference the fragment after unbinding.
        viewLayoutRecordFilter.setOnClickListener(null);
        viewLayoutRecordFilter = null;
        viewTaskJoinIv.setOnClickListener(null);
        viewTaskJoinIv = null;
    }
}
