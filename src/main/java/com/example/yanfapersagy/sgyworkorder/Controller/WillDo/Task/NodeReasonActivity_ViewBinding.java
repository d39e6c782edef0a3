/*
 * Binds NodeReasonActivity's nav bar and reason list to their views by id. unbind clears both
 * fields once and throws if it is called again.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class NodeReasonActivity_ViewBinding implements Unbinder {
    private NodeReasonActivity target;

    @UiThread
    public NodeReasonActivity_ViewBinding(NodeReasonActivity target) {
        // Without an explicit root, view lookups start at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NodeReasonActivity_ViewBinding(NodeReasonActivity target, View source) {
        this.target = target;

        target.mMyNavView = Utils.findRequiredViewAsType(source, R.id.right_nav, "field 'mMyNavView'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.node_reason_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NodeReasonActivity target = this.target;
        // target also serves as the bound flag; clearing it first makes any second call fail at
        // the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyNavView = null;
        target.mRecyclerView = null;
    }
}
