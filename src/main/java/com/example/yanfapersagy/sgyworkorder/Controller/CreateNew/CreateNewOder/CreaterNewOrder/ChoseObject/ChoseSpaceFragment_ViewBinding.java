/*
 * Connects a ChoseSpaceFragment to its inflated layout. The constructor finds the recycler view,
 * filter view and scan layout by id, stores them in the fragment's fields, and makes a click on
 * the scan layout call the fragment's onViewClicked through a debounced listener. Call unbind once
 * after construction to clear those fields and the listener.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FilterView;

public class ChoseSpaceFragment_ViewBinding implements Unbinder {
    private ChoseSpaceFragment target;
    /**
     * Kept so that unbind can detach the click listener after the fragment's own reference is
     * cleared.
     */
    private View scanObjectView;

    public ChoseSpaceFragment_ViewBinding(final ChoseSpaceFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ChoseObject_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mFilterView = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'mFilterView'", FilterView.class);
        // The quoted text only labels this lookup in the error thrown when the id is absent from
        // source.
        View view = Utils.findRequiredView(source, R.id.scan_object, "field 'mScanRelative' and method 'onViewClicked'");
        target.mScanRelative = Utils.castView(view, R.id.scan_object, "field 'mScanRelative'", RelativeLayout.class);
        scanObjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChoseSpaceFragment target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mFilterView = null;
        target.mScanRelative = null;

        // Removing the listener stops later clicks from calling onViewClicked on a fragment whose
        // views are gone.
        scanObjectView.setOnClickListener(null);
        scanObjectView = null;
    }
}
