package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order;

import android.view.View;

import java.util.List;

/**
 * Holds one row's bound values so a click forwards causeCustom, the list and both indexes with the
 * clicked view to the adapter's handler. All fields are final, so they stay as bound.
 */
public final class MaintenanceAdapterClickListener implements View.OnClickListener {

    public final MaintenanceAdapter adapter;
    public final boolean causeCustom;
    public final List list;
    public final int objIndex;
    public final int repIndex;

    public MaintenanceAdapterClickListener(MaintenanceAdapter adapter, boolean causeCustom, List list, int objIndex, int repIndex) {
        this.adapter = adapter;
        this.causeCustom = causeCustom;
        this.list = list;
        this.objIndex = objIndex;
        this.repIndex = repIndex;
    }

    @Override
    public final void onClick(View view) {
        adapter.onAddCauseClick(this.causeCustom, this.list, this.objIndex, this.repIndex, view);
    }
}
