/*
 * Connects ChoseBuildingActivity's annotated fields and its confirm handler to the views of a
 * layout: the constructor looks up each view in source and assigns it, and unbind reverses that.
 * The one-argument constructor uses the activity's decor view as source, so the layout must
 * already be set.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FloatingSearchView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ChoseBuildingActivity_ViewBinding implements Unbinder {
    private ChoseBuildingActivity target;

    /**
     * Kept so that unbind can remove the click listener from the confirm button.
     */
    private View view7f0900f0;

    public ChoseBuildingActivity_ViewBinding(ChoseBuildingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChoseBuildingActivity_ViewBinding(final ChoseBuildingActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup carries the name of the field it fills, so a missing or wrongly typed view
        // fails with a message naming that field.
        target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131298390, "field 'mRecyclerView'", RecyclerView.class);
        target.mFloatingView = Utils.findRequiredViewAsType(source, R.id.floatingSearchView, "field 'mFloatingView'", FloatingSearchView.class);
        view = Utils.findRequiredView(source, R.id.btn_certain, "method 'onViewClicked'");
        view7f0900f0 = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after another one, so a
        // quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChoseBuildingActivity target = this.target;
        // Calling unbind a second time throws, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myNav = null;
        target.mRecyclerView = null;
        target.mFloatingView = null;

        view7f0900f0.setOnClickListener(null);
        view7f0900f0 = null;
    }
}
