/*
 * Wires ChoseFloorActivity's annotated fields and its confirm handler to a layout's views, and
 * unbind undoes that. The confirm button is stored in btnCertain and also given the click handler.
 * The clicked view is passed through so that onViewClicked can switch on its id. The one-argument
 * constructor binds against the activity's decor view, so it needs the layout to be set already.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FilterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FloatingSearchView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ChoseFloorActivity_ViewBinding implements Unbinder {
    private ChoseFloorActivity target;

    /**
     * Remembered so that unbind can detach the confirm button's listener.
     */
    private View view7f0900f0;

    public ChoseFloorActivity_ViewBinding(ChoseFloorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChoseFloorActivity_ViewBinding(final ChoseFloorActivity target, View source) {
        this.target = target;

        View view;
        target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131298390, "field 'mRecyclerView'", RecyclerView.class);
        target.mFilterView = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'mFilterView'", FilterView.class);
        // One lookup serves both the btnCertain field and the click handler; castView then checks
        // that the view is a TextView before assigning it.
        view = Utils.findRequiredView(source, R.id.btn_certain, "field 'btnCertain' and method 'onViewClicked'");
        target.btnCertain = Utils.castView(view, R.id.btn_certain, "field 'btnCertain'", TextView.class);
        view7f0900f0 = view;
        // DebouncingOnClickListener ignores a click that comes too soon after another, so rapid
        // taps do not post the event twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // view_bottom_bg is bound as a plain View, since the activity only toggles its visibility.
        target.view_bottom_bg = Utils.findRequiredView(source, R.id.view_bottom_bg, "field 'view_bottom_bg'");
        target.mFloatingView = Utils.findRequiredViewAsType(source, R.id.floatingSearchView, "field 'mFloatingView'", FloatingSearchView.class);
    }

    @Override
    public void unbind() {
        ChoseFloorActivity target = this.target;
        // A second unbind throws, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myNav = null;
        target.mRecyclerView = null;
        target.mFilterView = null;
        target.btnCertain = null;
        target.view_bottom_bg = null;
        target.mFloatingView = null;

        // Detaching the listener drops its hold on the old target along with the nulled fields.
        view7f0900f0.setOnClickListener(null);
        view7f0900f0 = null;
    }
}
