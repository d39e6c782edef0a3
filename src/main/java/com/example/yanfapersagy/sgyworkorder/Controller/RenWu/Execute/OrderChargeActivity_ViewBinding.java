/*
 * Binds OrderChargeActivity's navigation bar, list, bottom button and bottom bar by id. Clicks on
 * the bottom button go to the activity's onClick through a debouncing listener. unbind nulls the
 * fields, detaches that listener and may run only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class OrderChargeActivity_ViewBinding implements Unbinder {
    private OrderChargeActivity target;

    /**
     * Kept so unbind can still remove the click listener after the activity's own mBtnBottom field
     * is cleared.
     */
    private View btnBottomView;

    public OrderChargeActivity_ViewBinding(OrderChargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderChargeActivity_ViewBinding(final OrderChargeActivity target, View source) {
        this.target = target;

        target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // The button is first looked up as a plain View so the same reference can be cast into
        // mBtnBottom, stored for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'mBtnBottom' and method 'onClick'");
        target.mBtnBottom = Utils.castView(view, R.id.btn_bottom, "field 'mBtnBottom'", TextView.class);
        btnBottomView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
        // run its re-enable post, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderChargeActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myNav = null;
        target.mRecyclerView = null;
        target.mBtnBottom = null;
        target.mLlBottom = null;

        btnBottomView.setOnClickListener(null);
        btnBottomView = null;
    }
}
