/*
 * Looks up CreateNodeActivity's navigation header, recycler view and root layout by id and assigns
 * them to its fields. unbind sets them back to null. Through ButterKnife's Utils, a missing view
 * or one of the wrong type fails with a message naming the field.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class CreateNodeActivity_ViewBinding implements Unbinder {
    private CreateNodeActivity target;

    public CreateNodeActivity_ViewBinding(CreateNodeActivity target) {
        // Uses the window decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CreateNodeActivity_ViewBinding(CreateNodeActivity target, View source) {
        this.target = target;

        target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav_view_header, "field 'mNavView'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.create_node_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CreateNodeActivity target = this.target;
        // The target is cleared first, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavView = null;
        target.mRecyclerView = null;
        target.mRoot = null;
    }
}
