/*
 * Binds WaitingCheckListActivity's nav bar, RecyclerView, content RelativeLayout and
 * SwipeRefreshLayout fields to views by id, and clears them on unbind. Binding must happen after
 * the activity's layout is set, since the lookups search its window's decor view.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class WaitingCheckListActivity_ViewBinding implements Unbinder {
    private WaitingCheckListActivity target;

    @UiThread
    public WaitingCheckListActivity_ViewBinding(WaitingCheckListActivity target) {
        // Delegates with the window's decor view as the root, so all four ids are searched across
        // the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaitingCheckListActivity_ViewBinding(WaitingCheckListActivity target, View source) {
        this.target = target;

        target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", RelativeLayout.class);
        // The field mSwipeRefreshLayout is bound to the view with id swipeRefreshLayout; the name
        // in the message is the field's, not the id's.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitingCheckListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind hits the null check above and
        // throws IllegalStateException.
        this.target = null;

        target.myNav = null;
        target.mRecyclerView = null;
        target.contentRl = null;
        target.mSwipeRefreshLayout = null;
    }
}
