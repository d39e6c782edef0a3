/*
 * Binds NodeUnqualifiedLowerActivity's views for ButterKnife. It assigns the nav view, recycler
 * and warning label to the activity's fields. The commit button gets only a debounced click
 * listener that calls onViewClicked; it is not stored in a field. unbind clears the three fields
 * and removes that listener.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class NodeUnqualifiedLowerActivity_ViewBinding implements Unbinder {
    private NodeUnqualifiedLowerActivity target;

    /**
     * The only reference to the commit button, kept so unbind can detach its listener.
     */
    private View view7f090758;

    /**
     * Uses the window's decor view as the search root for every id.
     */
    public NodeUnqualifiedLowerActivity_ViewBinding(NodeUnqualifiedLowerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NodeUnqualifiedLowerActivity_ViewBinding(final NodeUnqualifiedLowerActivity target, View source) {
        this.target = target;

        View view;
        target.mMyNavView = Utils.findRequiredViewAsType(source, R.id.main_nav_view, "field 'mMyNavView'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.node_unqualified_lower_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mNodeWarn = Utils.findRequiredViewAsType(source, R.id.node_unqualified_nodes_warn, "field 'mNodeWarn'", TextView.class);
        // Bound for its click only, as the description string shows, so no activity field receives
        // this view.
        view = Utils.findRequiredView(source, R.id.node_unqualified_nodes_commit, "method 'onViewClicked'");
        view7f090758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NodeUnqualifiedLowerActivity target = this.target;
        // A second unbind call throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyNavView = null;
        target.mRecyclerView = null;
        target.mNodeWarn = null;

        // Detaching the listener keeps a click after unbind from reaching the activity.
        view7f090758.setOnClickListener(null);
        view7f090758 = null;
    }
}
