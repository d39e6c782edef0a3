/*
 * Binds the activity's nav view and list view by id and clears them again on unbind. The
 * one-argument constructor searches from the window's decor view.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class TaskReplaceReviewerActivity_ViewBinding implements Unbinder {
    private TaskReplaceReviewerActivity target;

    public TaskReplaceReviewerActivity_ViewBinding(TaskReplaceReviewerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TaskReplaceReviewerActivity_ViewBinding(TaskReplaceReviewerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name is used in that error.
        target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_refresh, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TaskReplaceReviewerActivity target = this.target;
        // unbind works once: target is nulled right after this check, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myNav = null;
        target.mRecyclerView = null;
    }
}
