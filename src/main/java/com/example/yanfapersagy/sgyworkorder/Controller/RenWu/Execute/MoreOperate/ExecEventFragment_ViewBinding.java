/*
 * Connects ExecEventFragment to its layout. The scan layout and the list are found by id and
 * stored in the fragment's fields, and scan clicks go through a debouncing listener to
 * onViewClicked. unbind reverses this and may run only once per binding.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class ExecEventFragment_ViewBinding implements Unbinder {
    private ExecEventFragment target;

    /**
     * Kept so that unbind can detach the listener after the fragment's field has already been set
     * to null.
     */
    private View layoutEventScanClickView;

    public ExecEventFragment_ViewBinding(final ExecEventFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_event_scan, "field 'layoutEventScan' and method 'onViewClicked'");
        target.layoutEventScan = Utils.castView(view, R.id.layout_event_scan, "field 'layoutEventScan'", RelativeLayout.class);
        layoutEventScanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.lvExecEv = Utils.findRequiredViewAsType(source, R.id.lv_exec_ev, "field 'lvExecEv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExecEventFragment target = this.target;
        // A second call throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutEventScan = null;
        target.lvExecEv = null;

        layoutEventScanClickView.setOnClickListener(null);
        layoutEventScanClickView = null;
    }
}
