/*
 * Assigns PreviewTaskActivity's two annotated fields, the nav bar and the recycler view, by
 * looking them up by id under a root view, and sets them back to null on unbind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class PreviewTaskActivity_ViewBinding implements Unbinder {
    private PreviewTaskActivity target;

    public PreviewTaskActivity_ViewBinding(PreviewTaskActivity target) {
        // The activity window's decor view is the search root, so both ids must be in the layout
        // set by setContentView; a missing one makes the required lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    public PreviewTaskActivity_ViewBinding(PreviewTaskActivity target, View source) {
        this.target = target;

        target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavView'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_preview_task_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PreviewTaskActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavView = null;
        target.mRecyclerView = null;
    }
}
