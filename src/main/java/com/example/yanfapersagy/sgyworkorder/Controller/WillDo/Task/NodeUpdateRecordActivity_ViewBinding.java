/*
 * Binds NodeUpdateRecordActivity's nav view and recycler for ButterKnife, searching from the decor
 * view when no root is given. It registers no click handlers, so unbind only clears the two
 * fields.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class NodeUpdateRecordActivity_ViewBinding implements Unbinder {
    private NodeUpdateRecordActivity target;

    public NodeUpdateRecordActivity_ViewBinding(NodeUpdateRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NodeUpdateRecordActivity_ViewBinding(NodeUpdateRecordActivity target, View source) {
        this.target = target;

        target.mNavView = Utils.findRequiredViewAsType(source, R.id.main_nav_view, "field 'mNavView'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.node_update_record_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NodeUpdateRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavView = null;
        target.mRecyclerView = null;
    }
}
