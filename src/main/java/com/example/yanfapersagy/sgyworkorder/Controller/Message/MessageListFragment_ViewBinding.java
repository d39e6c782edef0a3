/*
 * Binds the three views that MessageListFragment declares with @BindView, looking each one up by
 * id in the inflated layout and assigning it to the fragment's field. unbind then clears those
 * fields and forgets the fragment.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Message;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class MessageListFragment_ViewBinding implements Unbinder {
    private MessageListFragment target;

    public MessageListFragment_ViewBinding(MessageListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has a different type.
        target.maintenanceDetails = Utils.findRequiredViewAsType(source, R.id.myRecyclerview, "field 'maintenanceDetails'", MaintenanceDetails.class);
        target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
        target.mRl_info_type = Utils.findRequiredViewAsType(source, R.id.rl_info_type, "field 'mRl_info_type'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        MessageListFragment target = this.target;
        // A second call throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.maintenanceDetails = null;
        target.myNavView = null;
        target.mRl_info_type = null;
    }
}
