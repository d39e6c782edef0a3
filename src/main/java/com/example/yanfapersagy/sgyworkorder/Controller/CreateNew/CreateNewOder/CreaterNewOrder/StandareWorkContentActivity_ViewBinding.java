/*
 * Connects StandareWorkContentActivity's bound fields to views found under a root view and
 * forwards clicks on rl_addInfoPoint to the activity's onClick. Binding happens once, in a
 * constructor. unbind clears every bound field and the click listener, and it may be called only
 * once, since a second call throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class StandareWorkContentActivity_ViewBinding implements Unbinder {
    private StandareWorkContentActivity target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View rlAddInfoPointView;

    /**
     * Uses the window's decor view as the root, so the whole activity layout is searched.
     */
    public StandareWorkContentActivity_ViewBinding(StandareWorkContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StandareWorkContentActivity_ViewBinding(final StandareWorkContentActivity target, View source) {
        this.target = target;

        // These are required lookups: a missing view, or one of another type, fails here instead
        // of leaving a null field.
        target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
        target.mQuesView_pic = Utils.findRequiredViewAsType(source, R.id.quesDesViewPic, "field 'mQuesView_pic'", QuestionDescriptionViews.class);
        target.mQuesView_file = Utils.findRequiredViewAsType(source, R.id.quesDesViewFile, "field 'mQuesView_file'", QuestionDescriptionViews.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_addInfoPoint, "field 'rl_addInfoPoint' and method 'onClick'");
        target.rl_addInfoPoint = Utils.castView(view, R.id.rl_addInfoPoint, "field 'rl_addInfoPoint'", RelativeLayout.class);
        rlAddInfoPointView = view;
        // The debouncing listener drops clicks that arrive too soon after another click, then
        // calls the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        StandareWorkContentActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myNav = null;
        target.mQuesView_pic = null;
        target.mQuesView_file = null;
        target.llContent = null;
        target.rl_addInfoPoint = null;

        rlAddInfoPointView.setOnClickListener(null);
        rlAddInfoPointView = null;
    }
}
