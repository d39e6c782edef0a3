/*
 * Binds NodeReviseExecutorActivity's nav bar and list fields and wires the commit button's clicks
 * to onViewClicked. unbind undoes both. The button view is kept in a field so unbind can remove
 * its listener.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class NodeReviseExecutorActivity_ViewBinding implements Unbinder {
    private NodeReviseExecutorActivity target;

    private View view7f09074d;

    @UiThread
    public NodeReviseExecutorActivity_ViewBinding(NodeReviseExecutorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NodeReviseExecutorActivity_ViewBinding(final NodeReviseExecutorActivity target, View source) {
        this.target = target;

        target.mMyNavView = Utils.findRequiredViewAsType(source, R.id.right_nav, "field 'mMyNavView'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.node_revise_recycler, "field 'mRecyclerView'", RecyclerView.class);
        // Looked up without a type check, because the button only receives a click listener.
        view7f09074d = Utils.findRequiredView(source, R.id.node_revise_button_commit, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a click that follows too closely on the previous one, so
        // a fast double tap opens the picker only once.
        view7f09074d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NodeReviseExecutorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyNavView = null;
        target.mRecyclerView = null;

        // Removing the listener stops clicks from reaching the activity after unbinding; then the
        // view reference is dropped.
        view7f09074d.setOnClickListener(null);
        view7f09074d = null;
    }
}
