/*
 * Binds ExamineAddDeductionActivity's nav view, recycler view and LinearLayout, attaches the edit
 * click to onViewClicked, and undoes all of it in unbind. Lookups search the activity window's
 * decor view unless a source view is given. Each lookup throws, naming the field or method, when
 * the id is absent. The clicked view is kept in a field so that unbind can detach its listener.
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

public class ExamineAddDeductionActivity_ViewBinding implements Unbinder {
    private ExamineAddDeductionActivity target;

    /**
     * Holds the activity_examine_add_deduction_edit view so that unbind can remove its listener.
     */
    private View view2131296358;

    public ExamineAddDeductionActivity_ViewBinding(ExamineAddDeductionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExamineAddDeductionActivity_ViewBinding(final ExamineAddDeductionActivity target, View source) {
        this.target = target;

        target.mNavView = Utils.findRequiredViewAsType(source, R.id.my_nav_view, "field 'mNavView'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.activityExamineAddDeductionLl = Utils.findRequiredViewAsType(source, R.id.activity_examine_add_deduction_ll, "field 'activityExamineAddDeductionLl'", LinearLayout.class);
        view2131296358 = Utils.findRequiredView(source, R.id.activity_examine_add_deduction_edit, "method 'onViewClicked'");
        // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, then
        // forwards the click to onViewClicked.
        view2131296358.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ExamineAddDeductionActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavView = null;
        target.mRecyclerView = null;
        target.activityExamineAddDeductionLl = null;

        // Clearing the listener drops its reference to the activity captured in the constructor.
        view2131296358.setOnClickListener(null);
        view2131296358 = null;
    }
}
