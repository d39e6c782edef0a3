/*
 * Binds InboundOrderDetailActivity's view fields to views found by id in a source view and routes
 * clicks on the delete and recreate buttons to its onViewClicked through debouncing listeners.
 * unbind clears those fields and listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class InboundOrderDetailActivity_ViewBinding implements Unbinder {
    private InboundOrderDetailActivity target;

    /**
     * Kept so unbind can remove the click listeners set on these views.
     */
    private View btnDeleteSource;
    private View btnRecreateSource;
    public InboundOrderDetailActivity_ViewBinding(InboundOrderDetailActivity target) {
        // Uses the window's decor view as the root to search for every bound id.
        this(target, target.getWindow().getDecorView());
    }

    public InboundOrderDetailActivity_ViewBinding(final InboundOrderDetailActivity target, View source) {
        this.target = target;

        target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_del_or_edit= Utils.findRequiredViewAsType(source, R.id.ll_del_or_edit, "field 'll_del_or_edit'", LinearLayout.class);
        // Fails with an exception naming the field and method when the layout has no view with
        // this id.
        View view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onViewClicked'");
        target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", Button.class);
        btnDeleteSource = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
        // been dispatched, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_recreate, "field 'btn_recreate' and method 'onViewClicked'");
        target.btn_recreate = Utils.castView(view, R.id.btn_recreate, "field 'btn_recreate'", Button.class);
        btnRecreateSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InboundOrderDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so a second unbind finds it null and throws above.
        this.target = null;
        target.myNavView = null;
        target.mRecyclerView = null;
        target.ll_del_or_edit = null;
        target.btn_delete = null;
        target.btn_recreate = null;

        // Removing the listeners drops their reference to the activity held through target.
        btnDeleteSource.setOnClickListener(null);
        btnDeleteSource = null;

        btnRecreateSource.setOnClickListener(null);
        btnRecreateSource = null;
    }
}
