/*
 * Binds NodeUnqualifiedAskActivity's views for ButterKnife. It looks up the nav view, recycler,
 * commit button and warning label under a given root view and assigns them to the activity's
 * fields. The commit button is wired to onViewClicked through a debouncing click listener. unbind
 * clears all four fields and removes that listener.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class NodeUnqualifiedAskActivity_ViewBinding implements Unbinder {
    private NodeUnqualifiedAskActivity target;

    /**
     * Holds the commit button so that unbind can detach its click listener after the activity
     * fields are cleared.
     */
    private View view7f090753;

    /**
     * Uses the window's decor view as the root, so each id is searched across the whole activity
     * layout.
     */
    public NodeUnqualifiedAskActivity_ViewBinding(NodeUnqualifiedAskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NodeUnqualifiedAskActivity_ViewBinding(final NodeUnqualifiedAskActivity target, View source) {
        this.target = target;

        View view;
        target.mMyNavView = Utils.findRequiredViewAsType(source, R.id.main_nav_view, "field 'mMyNavView'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.node_unqualified_ask_recycler, "field 'mRecyclerView'", RecyclerView.class);
        // The commit button is looked up once and used for both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.node_unqualified_ask_commit, "field 'mButtonCommit' and method 'onViewClicked'");
        target.mButtonCommit = Utils.castView(view, R.id.node_unqualified_ask_commit, "field 'mButtonCommit'", Button.class);
        view7f090753 = view;
        // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked cannot run twice
        // from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvWarn = Utils.findRequiredViewAsType(source, R.id.node_unqualified_ask_warn, "field 'mTvWarn'", TextView.class);
    }

    @Override
    public void unbind() {
        NodeUnqualifiedAskActivity target = this.target;
        // Calling unbind a second time throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyNavView = null;
        target.mRecyclerView = null;
        target.mButtonCommit = null;
        target.mTvWarn = null;

        // Removing the listener stops the button from calling back into the activity after the
        // bindings are cleared.
        view7f090753.setOnClickListener(null);
        view7f090753 = null;
    }
}
