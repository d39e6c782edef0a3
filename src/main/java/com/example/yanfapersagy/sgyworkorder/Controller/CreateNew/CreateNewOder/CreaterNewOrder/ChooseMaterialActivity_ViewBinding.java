/*
 * Connects ChooseMaterialActivity's @BindView fields and its @OnClick handler to the views of the
 * inflated layout. The constructor looks up each view by id and fails with a message naming the
 * field when a view is missing or has the wrong type. It also gives four views a debouncing click
 * listener that forwards to onViewClicked. unbind reverses this by nulling the activity's fields
 * and detaching every listener, and it may run only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FloatingSearchView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ChooseMaterialActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks bindings that were already released.
     */
    private ChooseMaterialActivity target;

    private View commonSearchSureView;
    private View commonSearchDeleteView;
    private View commonSearchCancelView;
    /**
     * Kept only so its listener can be detached later; the search icon has no field in the
     * activity.
     */
    private View commonSearchIvView;

    /**
     * Uses the window's decor view as the root, so it must run after the activity's
     * setContentView.
     */
    public ChooseMaterialActivity_ViewBinding(ChooseMaterialActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseMaterialActivity_ViewBinding(final ChooseMaterialActivity target, View source) {
        this.target = target;

        target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.common_search_sure, "field 'common_search_sure' and method 'onViewClicked'");
        target.common_search_sure = Utils.castView(view, R.id.common_search_sure, "field 'common_search_sure'", Button.class);
        commonSearchSureView = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable task it posted to the
        // main thread has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.common_search_floating_view = Utils.findRequiredViewAsType(source, R.id.common_search_floating_view, "field 'common_search_floating_view'", FloatingSearchView.class);
        target.common_search_edt = Utils.findRequiredViewAsType(source, R.id.common_search_edt, "field 'common_search_edt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.common_search_delete, "field 'common_search_delete' and method 'onViewClicked'");
        target.common_search_delete = Utils.castView(view, R.id.common_search_delete, "field 'common_search_delete'", ImageView.class);
        commonSearchDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_search_cancel, "field 'common_search_cancel' and method 'onViewClicked'");
        target.common_search_cancel = Utils.castView(view, R.id.common_search_cancel, "field 'common_search_cancel'", TextView.class);
        commonSearchCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is bound only for its click: a missing view still fails, but no activity field
        // is assigned.
        view = Utils.findRequiredView(source, R.id.common_search_iv, "method 'onViewClicked'");
        commonSearchIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseMaterialActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myNavView = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.rl_search = null;
        target.common_search_sure = null;
        target.common_search_floating_view = null;
        target.common_search_edt = null;
        target.common_search_delete = null;
        target.common_search_cancel = null;

        // Listeners are removed too, so views that outlive the binding no longer call into the
        // activity.
        commonSearchSureView.setOnClickListener(null);
        commonSearchSureView = null;
        commonSearchDeleteView.setOnClickListener(null);
        commonSearchDeleteView = null;
        commonSearchCancelView.setOnClickListener(null);
        commonSearchCancelView = null;
        commonSearchIvView.setOnClickListener(null);
        commonSearchIvView = null;
    }
}
