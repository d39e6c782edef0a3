/*
 * Binds the views of NodeAddExecutorActivity's layout into the activity's fields and sends clicks
 * on three of them (search delete, search cancel and commit) to the activity's
 * onViewClicked(View); unbind reverses both steps. The constructor looks up each view by id under
 * a root view. A view that is missing or of the wrong type raises an exception naming the field.
 * The three clickable views are also kept in this object's own fields, so that unbind can detach
 * their listeners after it nulls the activity's fields. unbind can succeed only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class NodeAddExecutorActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
     */
    private NodeAddExecutorActivity target;

    /**
     * These references exist only so unbind can remove the click listeners. The commit view has no
     * activity field, so this class holds the only reference to it.
     */
    private View searchDeleteView;
    private View searchCancelView;
    private View commitView;

    public NodeAddExecutorActivity_ViewBinding(NodeAddExecutorActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        // Otherwise the required views are not found and the lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public NodeAddExecutorActivity_ViewBinding(final NodeAddExecutorActivity target, View source) {
        this.target = target;

        target.mMyNavView = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'mMyNavView'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.node_add_executor_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mViewStub = Utils.findRequiredViewAsType(source, R.id.myViewStub, "field 'mViewStub'", ViewStub.class);
        View view;
        // One lookup serves both the field and the click binding. The description string only
        // appears in the exception message if the id is missing.
        view = Utils.findRequiredView(source, R.id.node_add_search_delete, "field 'mSearchDelete' and method 'onViewClicked'");
        target.mSearchDelete = Utils.castView(view, R.id.node_add_search_delete, "field 'mSearchDelete'", ImageView.class);
        searchDeleteView = view;
        // ButterKnife's debouncing listener ignores a repeat click until the earlier one has been
        // let through on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners pass the clicked view, so onViewClicked can tell them apart
                // by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.node_add_search_cancel, "field 'mSearchCancel' and method 'onViewClicked'");
        target.mSearchCancel = Utils.castView(view, R.id.node_add_search_cancel, "field 'mSearchCancel'", TextView.class);
        searchCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSearchRecycler = Utils.findRequiredViewAsType(source, R.id.node_add_search_recycler, "field 'mSearchRecycler'", RecyclerView.class);
        target.mSearchFrame = Utils.findRequiredViewAsType(source, R.id.node_add_search_frame, "field 'mSearchFrame'", FrameLayout.class);
        target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.node_add_search_edt, "field 'mSearchEdt'", EditText.class);
        target.mNodeAddExecutorRoot = Utils.findRequiredViewAsType(source, R.id.node_add_executor_root, "field 'mNodeAddExecutorRoot'", RelativeLayout.class);
        // Only a method is bound for the commit button, so no cast or field assignment is done
        // here.
        view = Utils.findRequiredView(source, R.id.node_add_button_commit, "method 'onViewClicked'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NodeAddExecutorActivity target = this.target;
        // A second call to unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so they no longer point at views after unbinding.
        target.mMyNavView = null;
        target.mRecyclerView = null;
        target.mViewStub = null;
        target.mSearchDelete = null;
        target.mSearchCancel = null;
        target.mSearchRecycler = null;
        target.mSearchFrame = null;
        target.mSearchEdt = null;
        target.mNodeAddExecutorRoot = null;

        // Removes the listeners because each anonymous listener holds a reference to the activity.
        searchDeleteView.setOnClickListener(null);
        searchDeleteView = null;
        searchCancelView.setOnClickListener(null);
        searchCancelView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
