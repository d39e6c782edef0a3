/*
 * Binds seven NodeAddRemarkActivity fields to views in its layout and wires the add button to the
 * activity's no-argument onViewClicked(). unbind clears those fields and detaches the listener,
 * and it can run only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.CustomRecycleView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class NodeAddRemarkActivity_ViewBinding implements Unbinder {
    private NodeAddRemarkActivity target;

    /**
     * Kept only so unbind can remove the add button's listener, since the activity has no field
     * for that view.
     */
    private View addView;

    public NodeAddRemarkActivity_ViewBinding(NodeAddRemarkActivity target) {
        // Uses the decor view as the search root, so setContentView must already have run, as it
        // does before ButterKnife.bind(this) in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public NodeAddRemarkActivity_ViewBinding(final NodeAddRemarkActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a wrong view type throws, naming the field.
        target.mDescEt = Utils.findRequiredViewAsType(source, R.id.descEt, "field 'mDescEt'", EditText.class);
        target.mDescNum = Utils.findRequiredViewAsType(source, R.id.descNum, "field 'mDescNum'", TextView.class);
        target.mMyNavView = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'mMyNavView'", MyNavView.class);
        target.mQuesDesView = Utils.findRequiredViewAsType(source, R.id.questionDescriptionView, "field 'mQuesDesView'", QuestionDescriptionViews.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.node_add_remark_recycler, "field 'mRecyclerView'", CustomRecycleView.class);
        target.mPicTitle = Utils.findRequiredViewAsType(source, R.id.node_add_remark_pic_title, "field 'mPicTitle'", TextView.class);
        target.mAttaTitle = Utils.findRequiredViewAsType(source, R.id.node_add_remark_atta_title, "field 'mAttaTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.node_add_remark_add, "method 'onViewClicked'");
        addView = view;
        // The debouncing listener ignores rapid repeat taps until the first tap has been let
        // through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The click passes no view because the activity's handler takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NodeAddRemarkActivity target = this.target;
        // Calling unbind twice throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDescEt = null;
        target.mDescNum = null;
        target.mMyNavView = null;
        target.mQuesDesView = null;
        target.mRecyclerView = null;
        target.mPicTitle = null;
        target.mAttaTitle = null;


        // Detaches the listener, which holds a reference to the activity.
        addView.setOnClickListener(null);
        addView = null;
    }
}
