/*
 * Connects RepairOrderActivity to its layout by looking up nine views by id, casting each to its
 * widget type and storing it in the activity's field. No listeners are attached, so unbind only
 * sets those fields to null and, like the other bindings, may run only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class RepairOrderActivity_ViewBinding implements Unbinder {
    private RepairOrderActivity target;

    /**
     * Takes the window's decor view as the root, so the ids are found anywhere in the activity's
     * window.
     */
    public RepairOrderActivity_ViewBinding(RepairOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RepairOrderActivity_ViewBinding(RepairOrderActivity target, View source) {
        this.target = target;

        // Each lookup throws with the field name if the id is missing or the view is of another
        // type, so a layout change here needs a matching field change.
        target.mMyNav = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mMyNav'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view_re, "field 'mRecyclerView'", RecyclerView.class);
        target.rl_bottomMenu = Utils.findRequiredViewAsType(source, R.id.rl_bottomMenu, "field 'rl_bottomMenu'", RelativeLayout.class);
        target.rl_reStart_tv = Utils.findRequiredViewAsType(source, R.id.rl_reStart_tv, "field 'rl_reStart_tv'", TextView.class);
        target.rl_reStart = Utils.findRequiredViewAsType(source, R.id.rl_reStart, "field 'rl_reStart'", RelativeLayout.class);
        target.centerButList = Utils.findRequiredViewAsType(source, R.id.centerButList, "field 'centerButList'", RelativeLayout.class);
        target.repairOrderHeadRl = Utils.findRequiredViewAsType(source, R.id.repair_order_head_rl, "field 'repairOrderHeadRl'", RelativeLayout.class);
        target.repairOrderHeadTv = Utils.findRequiredViewAsType(source, R.id.repair_order_head_tv, "field 'repairOrderHeadTv'", TextView.class);
        target.repairOrderHeadIv = Utils.findRequiredViewAsType(source, R.id.repair_order_head_iv, "field 'repairOrderHeadIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        RepairOrderActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyNav = null;
        target.mRecyclerView = null;
        target.rl_bottomMenu = null;
        target.rl_reStart_tv = null;
        target.rl_reStart = null;
        target.centerButList = null;
        target.repairOrderHeadRl = null;
        target.repairOrderHeadTv = null;
        target.repairOrderHeadIv = null;
    }
}
