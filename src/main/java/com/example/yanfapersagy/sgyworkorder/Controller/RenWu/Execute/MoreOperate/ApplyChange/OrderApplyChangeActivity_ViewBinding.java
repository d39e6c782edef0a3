/*
 * Connects OrderApplyChangeActivity's annotated view fields and its click handler to the views in
 * its layout, and undoes that on unbind. Each required view is looked up by id and cast to the
 * field's type. The executor row gets a debounced click listener that calls onViewClicked. The row
 * view is kept in a field so unbind can remove its listener.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyChange;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class OrderApplyChangeActivity_ViewBinding implements Unbinder {
    private OrderApplyChangeActivity target;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    public OrderApplyChangeActivity_ViewBinding(OrderApplyChangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderApplyChangeActivity_ViewBinding(final OrderApplyChangeActivity target, View source) {
        this.target = target;

        target.myNavView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'myNavView'", MyNavView.class);
        // Looked up once and used both for the field and for the click listener.
        View view = Utils.findRequiredView(source, R.id.apply_add_executor, "field 'applyAddExecutor' and method 'onViewClicked'");
        target.applyAddExecutor = Utils.castView(view, R.id.apply_add_executor, "field 'applyAddExecutor'", ListItemView.class);
        applyAddExecutorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mQuesDesView = Utils.findRequiredViewAsType(source, R.id.questionDescriptionView, "field 'mQuesDesView'", QuestionDescriptionViews.class);
        target.mView_bottomButton = Utils.findRequiredViewAsType(source, R.id.commonMediaBottomButtonView, "field 'mView_bottomButton'", CommonMediaBottomButtonView.class);
    }

    @Override
    public void unbind() {
        OrderApplyChangeActivity target = this.target;
        // Unbind works once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myNavView = null;
        target.applyAddExecutor = null;
        target.mQuesDesView = null;
        target.mView_bottomButton = null;

        // Removes the click listener so the row no longer holds a reference to the activity.
        applyAddExecutorView.setOnClickListener(null);
        applyAddExecutorView = null;
    }

    private View applyAddExecutorView;
}
