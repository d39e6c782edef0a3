package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order;

import android.view.View;

import java.util.List;

/**
 * Holds one row's bound values so a click forwards that flag, list, both indexes and the clicked
 * view to the adapter's handler. All fields are final, so they stay as bound.
 */
public final class MaintenanceAdapterClickListener implements View.OnClickListener {

    public final MaintenanceAdapter adapter;
    public final boolean flag;
    public final List list;
    public final int firstIndex;
    public final int secondIndex;

    public MaintenanceAdapterClickListener(MaintenanceAdapter adapter, boolean flag, List list, int firstIndex, int secondIndex) {
        this.adapter = adapter;
        this.flag = flag;
        this.list = list;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    @Override
    public final void onClick(View view) {
        adapter._lambda$onBindDataToView$6$MaintenanceAdapter(this.flag, this.list, this.firstIndex, this.secondIndex, view);
    }
}
