/*
 * Binds the choose-work-warning screen's view fields to views in its layout, and clears them
 * again. The two-argument constructor looks up every field by id under a root view with
 * Utils.findRequiredViewAsType, which fails if an id is absent or the view has a different type.
 * The one-argument form uses the window's decor view as that root. unbind() nulls the target and
 * each field it set, and it may run only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ChoseWorkWarningActivity_ViewBinding implements Unbinder{

    /**
     * Held from construction until unbind(); a null value means the bindings were already cleared.
     */
    private ChoseWorkWarningActivity target;
    public ChoseWorkWarningActivity_ViewBinding(ChoseWorkWarningActivity target){
        // The decor view is the window's top view, so every view in the content layout can be
        // found under it; setContentView must already have run.
        this(target,target.getWindow().getDecorView());
    }
    public ChoseWorkWarningActivity_ViewBinding(ChoseWorkWarningActivity target, View source) {
        this.target = target;

        // The quoted name only labels the error raised when the view is missing or of another
        // type.
        target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'",MyNavView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tvTitle'",TextView.class);
        target.tvShenqingren = Utils.findRequiredViewAsType(source,R.id.tv_shenqingren,"field 'tvShenqingren'",TextView.class);
        target.tvShenqingtime = Utils.findRequiredViewAsType(source,R.id.tv_shenqingtime,"field 'tvShenqingtime'",TextView.class);
        target.rvItem = Utils.findRequiredViewAsType(source,R.id.rv_item,"field 'rvItem'",RelativeLayout.class);
        target.name = Utils.findRequiredViewAsType(source,R.id.name,"field 'name'",TextView.class);
        target.tvRemak = Utils.findRequiredViewAsType(source,R.id.tv_remak,"field 'tvRemak'",TextView.class);
        target.rvClerview = Utils.findRequiredViewAsType(source,R.id.rv_clerview,"field 'rvClerview'",RecyclerView.class);
        target.rvLisr = Utils.findRequiredViewAsType(source,R.id.rv_lisr,"field 'rvLisr'",RelativeLayout.class);
        target.rvMain = Utils.findRequiredViewAsType(source,R.id.rv_main,"field 'rvMain'",RelativeLayout.class);
        target.nvScll = Utils.findRequiredViewAsType(source,R.id.nv_scll,"field 'nvScll'",NestedScrollView.class);
        target.bvName = Utils.findRequiredViewAsType(source,R.id.bv_name,"field 'bvName'",TextView.class);
    }

    @Override
    public void unbind() {
        ChoseWorkWarningActivity activity = target;
        // A second unbind() lands here because the first one set target to null.
        if(activity == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        activity.myNav = null;
        activity.tvTitle = null;
        activity.tvShenqingren = null;
        activity.tvShenqingtime = null;
        activity.rvItem = null;
        activity.name = null;
        activity.tvRemak = null;
        activity.rvClerview = null;
        activity.rvLisr = null;
        activity.rvMain = null;
        activity.nvScll = null;
        activity.bvName = null;
    }
}
