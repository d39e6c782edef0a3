/*
 * Binds the send-back screen's views the way ButterKnife does. The constructor finds each required
 * view by id in source, which is the window's decor view for the one-argument form. It stores the
 * views in the activity's fields and routes submit clicks through a debouncing listener to
 * onViewClicked. unbind clears those fields and the listener.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyEnd;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class OrderApplyPauseReturnActivity_ViewBinding implements Unbinder {
    private OrderApplyPauseReturnActivity target;

    /**
     * Keeps the submit view so unbind can detach its click listener.
     */
    private View view7f090a59;

    public OrderApplyPauseReturnActivity_ViewBinding(OrderApplyPauseReturnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderApplyPauseReturnActivity_ViewBinding(final OrderApplyPauseReturnActivity target, View source) {
        this.target = target;


        target.myNavView = Utils.findRequiredViewAsType(source, R.id.my_nav_view, "field 'myNavView'", MyNavView.class);
        target.lvAssignGroup = Utils.findRequiredViewAsType(source, R.id.lv_assign_group, "field 'lvAssignGroup'", RecyclerView.class);
        // Fetched as a plain View first because it is used both for the field and for the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.tv_assign_submit, "field 'tvAssignSubmit' and method 'onViewClicked'");
        target.tvAssignSubmit = Utils.castView(view, R.id.tv_assign_submit, "field 'tvAssignSubmit'", TextView.class);
        view7f090a59 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        target.lvAssignTitle = Utils.findRequiredViewAsType(source, R.id.lv_assign_title, "field 'lvAssignTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderApplyPauseReturnActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.myNavView = null;
        target.lvAssignGroup = null;
        target.tvAssignSubmit = null;
        target.lvAssignTitle = null;

        view7f090a59.setOnClickListener(null);
        view7f090a59 = null;
    }
}
