/*
 * Connects NodeProcessDetailActivity's package-visible view fields to the views in its layout and
 * later clears them, in ButterKnife's binding form. Both constructors look up every view by id
 * under one root view and assign it straight into the activity. unbind reverses this exactly once,
 * after which the object cannot be used again.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class NodeProcessDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind so the fields can be nulled; null here means the bindings are already
     * cleared.
     */
    private NodeProcessDetailActivity target;

    @UiThread
    public NodeProcessDetailActivity_ViewBinding(NodeProcessDetailActivity target) {
        // Without an explicit root, lookups start at the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NodeProcessDetailActivity_ViewBinding(NodeProcessDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is not of the given class;
        // the quoted field name goes into that error message.
        target.processDetailTitle = Utils.findRequiredViewAsType(source, R.id.process_detail_title, "field 'processDetailTitle'", TextView.class);
        target.processDetailDay = Utils.findRequiredViewAsType(source, R.id.process_detail_day, "field 'processDetailDay'", TextView.class);
        target.processDetailName = Utils.findRequiredViewAsType(source, R.id.process_detail_name, "field 'processDetailName'", TextView.class);
        target.processDetailTime = Utils.findRequiredViewAsType(source, R.id.process_detail_time, "field 'processDetailTime'", TextView.class);
        target.processDetailContenntTitle = Utils.findRequiredViewAsType(source, R.id.process_detail_contennt_title, "field 'processDetailContenntTitle'", TextView.class);
        target.processDetailContennt = Utils.findRequiredViewAsType(source, R.id.process_detail_contennt, "field 'processDetailContennt'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.process_detail_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.quesDesViewOnlyShow = Utils.findRequiredViewAsType(source, R.id.quesDesView_onlyShow, "field 'quesDesViewOnlyShow'", QuestionDescriptionViews.class);
        target.mNavView = Utils.findRequiredViewAsType(source, R.id.right_nav, "field 'mNavView'", MyNavView.class);
        target.mChangePerson = Utils.findRequiredViewAsType(source, R.id.tv_change_person, "field 'mChangePerson'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NodeProcessDetailActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the views, so they are not kept
        // after unbinding.
        target.processDetailTitle = null;
        target.processDetailDay = null;
        target.processDetailName = null;
        target.processDetailTime = null;
        target.processDetailContenntTitle = null;
        target.processDetailContennt = null;
        target.mRecyclerView = null;
        target.quesDesViewOnlyShow = null;
        target.mNavView = null;
        target.mChangePerson = null;
    }
}
