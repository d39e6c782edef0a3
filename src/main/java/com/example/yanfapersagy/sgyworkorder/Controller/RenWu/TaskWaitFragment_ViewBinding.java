/*
 * Connects TaskWaitFragment to its layout: the constructor looks up five views by id in the given
 * root and writes them into the fragment's fields, and unbind sets those fields back to null.
 * findRequiredViewAsType throws if an id is absent or the view has another type, so the layout
 * must contain all five views.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyExpandableListView;

public class TaskWaitFragment_ViewBinding implements Unbinder {
    private TaskWaitFragment target;

    @UiThread
    public TaskWaitFragment_ViewBinding(TaskWaitFragment target, View source) {
        // Kept so unbind can reach the fragment; a null here marks the bindings as cleared.
        this.target = target;

        target.lvTaskWait = Utils.findRequiredViewAsType(source, R.id.lv_task_wait, "field 'lvTaskWait'", RecyclerView.class);
        target.ivLayoutNodata = Utils.findRequiredViewAsType(source, R.id.iv_layout_nodata, "field 'ivLayoutNodata'", ImageView.class);
        target.tvLayoutNodata = Utils.findRequiredViewAsType(source, R.id.tv_layout_nodata, "field 'tvLayoutNodata'", TextView.class);
        target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
        target.lvTaskWaitAll = Utils.findRequiredViewAsType(source, R.id.lv_task_wait_all, "field 'lvTaskWaitAll'", MyExpandableListView.class);
    }

    @Override
    public void unbind() {
        TaskWaitFragment target = this.target;
        // Nulling target first makes a second unbind throw instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvTaskWait = null;
        target.ivLayoutNodata = null;
        target.tvLayoutNodata = null;
        target.layoutNodata = null;
        target.lvTaskWaitAll = null;
    }
}
