/*
 * Binds CheckDetailsActivity's view fields to views found by id, and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. After unbind the instance is spent, and a second call throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.DragBottomView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class CheckDetailsActivity_ViewBinding implements Unbinder {
    private CheckDetailsActivity target;

    public CheckDetailsActivity_ViewBinding(CheckDetailsActivity target) {
        // The decor view is the window's root, so every view in the activity's layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    public CheckDetailsActivity_ViewBinding(CheckDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, naming the field in the message, so a layout change fails at bind time
        // instead of leaving a null field.
        target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerViewBottom, "field 'mRecyclerViewBottom'", RecyclerView.class);
        target.ll_bottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottomBtn, "field 'll_bottomBtn'", LinearLayout.class);
        target.checkReviewDragBV = Utils.findRequiredViewAsType(source, R.id.checkReviewDragBV, "field 'checkReviewDragBV'", DragBottomView.class);
    }

    @Override
    public void unbind() {
        CheckDetailsActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of silently nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myNav = null;
        target.mRecyclerView = null;
        target.mRecyclerViewBottom = null;
        target.ll_bottomBtn = null;
        target.checkReviewDragBV = null;
    }
}
