/*
 * Binds the task detail activity's nav bar, recycler view and submit-area layout by id, and
 * attaches a listener to the submit button that calls onViewClicked. unbind nulls those fields and
 * detaches the listener.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ExamineTaskDetailActivity_ViewBinding implements Unbinder {
    private ExamineTaskDetailActivity target;

    /**
     * Kept so that unbind can remove the listener from the submit button.
     */
    private View view7f09006b;

    public ExamineTaskDetailActivity_ViewBinding(ExamineTaskDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExamineTaskDetailActivity_ViewBinding(final ExamineTaskDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mNavView = Utils.findRequiredViewAsType(source, R.id.activity_public_normal_list_nav, "field 'mNavView'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_public_normal_list_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.activityExamineTaskDetailLl = Utils.findRequiredViewAsType(source, R.id.activity_examine_task_detail_ll, "field 'activityExamineTaskDetailLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_examine_task_detail_submit, "method 'onViewClicked'");
        view7f09006b = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so a burst of taps calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ExamineTaskDetailActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavView = null;
        target.mRecyclerView = null;
        target.activityExamineTaskDetailLl = null;

        view7f09006b.setOnClickListener(null);
        view7f09006b = null;
    }
}
