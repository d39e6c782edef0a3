/*
 * Binds OrderMaterialActivity's view fields and its submit click in ButterKnife's style. The
 * constructor looks up each id under a root view, checks that it exists and has the expected type,
 * and stores it in the target's fields. It also routes clicks on material_btn to onViewClicked.
 * unbind reverses all of this: it nulls every field, detaches the click listener, and refuses to
 * run a second time.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.consumableAndToolsView.ConsumableAndToolsView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class OrderMaterialActivity_ViewBinding implements Unbinder {
    private OrderMaterialActivity target;
    /**
     * The button is kept separately so unbind can remove its listener after the target field has
     * been nulled.
     */
    private View materialBtnView;

    public OrderMaterialActivity_ViewBinding(OrderMaterialActivity target) {
        // The window's decor view is the search root, so every id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public OrderMaterialActivity_ViewBinding(final OrderMaterialActivity target, View source) {
        this.target = target;
        target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavView'", MyNavView.class);
        target.mMaterialOrderNum = Utils.findRequiredViewAsType(source, R.id.material_order_num, "field 'mMaterialOrderNum'", TextView.class);
        target.mMaterialView = Utils.findRequiredViewAsType(source, R.id.material_view, "field 'mMaterialView'", ConsumableAndToolsView.class);
        View view;
        // The button is looked up once and then cast, because the same view is both stored in a
        // field and given a listener; the description names both uses for the error message when
        // the view is missing.
        view = Utils.findRequiredView(source, R.id.material_btn, "field 'mMaterialBtn' and method 'onViewClicked'");
        target.mMaterialBtn = Utils.castView(view, R.id.material_btn, "field 'mMaterialBtn'", Button.class);
        materialBtnView = view;
        // ButterKnife's debouncing listener drops repeat taps that arrive before the previous
        // click has been handled, so one tap submits one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.materialRl = Utils.findRequiredViewAsType(source, R.id.material_rl, "field 'materialRl'", RelativeLayout.class);
        target.material_ll = Utils.findRequiredViewAsType(source, R.id.material_ll, "field 'material_ll'", LinearLayout.class);
        target.scroll_ll = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scroll_ll'", LinearLayout.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    }

    @Override
    public void unbind() {
        OrderMaterialActivity target = this.target;
        // A null target means unbind already ran; a second call fails instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavView = null;
        target.mMaterialOrderNum = null;
        target.mMaterialView = null;
        target.mMaterialBtn = null;
        target.materialRl = null;
        target.material_ll = null;
        target.scroll_ll = null;
        target.scroll = null;

        // Detaching the listener drops its reference to the target, so the activity can be
        // collected after unbind.
        materialBtnView.setOnClickListener(null);
        materialBtnView = null;
    }
}
