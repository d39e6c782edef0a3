/*
 * Binds ChoseFloorAndMapActivity's view fields to the views in its layout, and routes clicks on
 * two text views to the activity's onViewClicked. The constructor finds each required view by id
 * under a root view, casts it to the field's type and stores it on the activity, keeping the two
 * clickable views here as well. unbind reverses this exactly once: it nulls every bound field and
 * detaches both listeners, and a second call throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FilterEventView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ChoseFloorAndMapActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private ChoseFloorAndMapActivity target;

    /**
     * Kept only so unbind can remove the listener attached in the constructor.
     */
    private View tvCheckView;
    private View tvHandoverAcceptanceView;

    public ChoseFloorAndMapActivity_ViewBinding(ChoseFloorAndMapActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ChoseFloorAndMapActivity_ViewBinding(final ChoseFloorAndMapActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given type; the quoted
        // text names the field in that error.
        target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
        target.mFilterEventView = Utils.findRequiredViewAsType(source, R.id.filterEventView, "field 'mFilterEventView'", FilterEventView.class);
        target.mRecyclerViewFloor = Utils.findRequiredViewAsType(source, R.id.recyclerView_floor, "field 'mRecyclerViewFloor'", RecyclerView.class);
        target.llFilterEventView = Utils.findRequiredViewAsType(source, R.id.ll_filterEventView, "field 'llFilterEventView'", RelativeLayout.class);
        target.ll_chose_check = Utils.findRequiredViewAsType(source, R.id.ll_chose_check, "field 'll_chose_check'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_check, "field 'tv_check' and method 'onViewClicked'");
        target.tv_check = Utils.castView(view, R.id.tv_check, "field 'tv_check'", TextView.class);
        tvCheckView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, then passes the clicked view on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_handover_acceptance, "field 'tv_handover_acceptance' and method 'onViewClicked'");
        target.tv_handover_acceptance = Utils.castView(view, R.id.tv_handover_acceptance, "field 'tv_handover_acceptance'", TextView.class);
        tvHandoverAcceptanceView = view;
        // Shares onViewClicked with tv_check; the handler receives the clicked view and can tell
        // the two apart by it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.horizontalRecyclerViewMap = Utils.findRequiredViewAsType(source, R.id.horizontalRecyclerViewMap, "field 'horizontalRecyclerViewMap'", RecyclerView.class);
        target.horizontalRecyclerViewList = Utils.findRequiredViewAsType(source, R.id.horizontalRecyclerViewList, "field 'horizontalRecyclerViewList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tv_review_pass = Utils.findRequiredViewAsType(source, R.id.tv_review_pass, "field 'tv_review_pass'", TextView.class);
    }

    @Override
    public void unbind() {
        ChoseFloorAndMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myNav = null;
        target.mFilterEventView = null;
        target.mRecyclerViewFloor = null;
        target.llFilterEventView = null;
        target.ll_chose_check = null;
        target.tv_check = null;
        target.tv_handover_acceptance = null;
        target.horizontalRecyclerViewMap = null;
        target.horizontalRecyclerViewList = null;
        target.swipeRefreshLayout = null;
        target.tv_review_pass = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        tvCheckView.setOnClickListener(null);
        tvCheckView = null;
        tvHandoverAcceptanceView.setOnClickListener(null);
        tvHandoverAcceptanceView = null;
    }
}
