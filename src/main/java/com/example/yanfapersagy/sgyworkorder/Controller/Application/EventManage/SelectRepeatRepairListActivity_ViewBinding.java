/*
 * Attaches the two views of SelectRepeatRepairListActivity by resource id and detaches them again.
 * The one-argument constructor searches the window's decor view, and each lookup is required, so a
 * missing or mistyped view fails at bind time. unbind nulls both fields and may run only once,
 * since a second call finds target cleared and throws IllegalStateException.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class SelectRepeatRepairListActivity_ViewBinding implements Unbinder {
    private SelectRepeatRepairListActivity target;

    public SelectRepeatRepairListActivity_ViewBinding(
            SelectRepeatRepairListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectRepeatRepairListActivity_ViewBinding(
            SelectRepeatRepairListActivity target, View source) {
        this.target = target;

        target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectRepeatRepairListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.myNav = null;
        target.mRecyclerView = null;
    }
}
