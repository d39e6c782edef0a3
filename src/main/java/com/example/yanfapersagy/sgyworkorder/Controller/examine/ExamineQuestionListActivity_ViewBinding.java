/*
 * Binds the question list activity's nav bar and recycler view fields by view id, and clears them
 * again on unbind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ExamineQuestionListActivity_ViewBinding implements Unbinder {
    private ExamineQuestionListActivity target;

    public ExamineQuestionListActivity_ViewBinding(ExamineQuestionListActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must be
        // set first.
        this(target, target.getWindow().getDecorView());
    }

    public ExamineQuestionListActivity_ViewBinding(ExamineQuestionListActivity target, View source) {
        this.target = target;

        target.mNavView = Utils.findRequiredViewAsType(source, R.id.activity_public_normal_list_nav, "field 'mNavView'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_public_normal_list_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExamineQuestionListActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavView = null;
        target.mRecyclerView = null;
    }
}
