/*
 * Binds the views of OrderExecuteListActivity from a root view into 28 of its fields by id, using
 * ButterKnife's Utils lookups, which throw when a required view is missing or not of the declared
 * class. It then looks up five ids and gives each a click listener that calls the activity's
 * onClick; two of those ids have no field. unbind checks that it has not run already and then
 * nulls every bound field.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.FailView.FaileView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.QianMingView.LinePathView;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Binds the views of OrderExecuteListActivity by id, and its buttons to onClick.
 */
public class OrderExecuteListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null and uses that null to detect a repeated call.
     */
    private OrderExecuteListActivity target;

    /**
     * Uses the activity's decor view as the root, so setContentView must already have run or every
     * required lookup fails.
     */
    public OrderExecuteListActivity_ViewBinding(OrderExecuteListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderExecuteListActivity_ViewBinding(OrderExecuteListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not of the given
        // class. A layout change that drops or retypes one of these views therefore fails here at
        // bind time, not later inside the activity.
        target.QianZiView = Utils.findRequiredViewAsType(source, R.id.QianZiView, "field 'QianZiView'", RelativeLayout.class);
        target.baoCuoView = Utils.findRequiredViewAsType(source, R.id.baoCuoView, "field 'baoCuoView'", FaileView.class);
        target.yicaozuoView = Utils.findRequiredViewAsType(source, R.id.yicaozuoView, "field 'yicaozuoView'", FaileView.class);
        target.linePathView = Utils.findRequiredViewAsType(source, R.id.linePathView, "field 'linePathView'", LinePathView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.tiShiTextView = Utils.findRequiredViewAsType(source, R.id.tiShiTextView, "field 'tiShiTextView'", TextView.class);
        target.fineImageView = Utils.findRequiredViewAsType(source, R.id.fineImageView, "field 'fineImageView'", ImageView.class);
        target.qianMingDelete = Utils.findRequiredViewAsType(source, R.id.qianMing_Delete, "field 'qianMingDelete'", ImageView.class);
        // rl_apply is stored here and is also looked up again below to receive a click listener,
        // as are btn_commit and rl_bottomMenu.
        target.rl_apply = Utils.findRequiredViewAsType(source, R.id.rl_apply, "field 'rl_apply'", RelativeLayout.class);
        target.mLl_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLl_title'", LinearLayout.class);
        target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.orderExecuteListActivity_IndicatorView, "field 'mCirclePageIndicator'", CirclePageIndicator.class);
        target.mVp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVp_content'", ViewPager.class);
        target.mFl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFl_content'", FrameLayout.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", TextView.class);
        target.rl_bottomMenu = Utils.findRequiredViewAsType(source, R.id.rl_bottomMenu, "field 'rl_bottomMenu'", RelativeLayout.class);
        target.rv_bottomMenu = Utils.findRequiredViewAsType(source, R.id.rv_bottomMenu, "field 'rv_bottomMenu'", RecyclerView.class);
        target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
        target.next_iv = Utils.findRequiredViewAsType(source, R.id.next_iv, "field 'next_iv'", ImageView.class);
        target.order_matter_title = Utils.findRequiredViewAsType(source, R.id.order_matter_title, "field 'order_matter_title'", TextView.class);
        target.rl_reStart_tv = Utils.findRequiredViewAsType(source, R.id.rl_reStart_tv, "field 'rl_reStart_tv'", TextView.class);
        target.pageState3 = Utils.findRequiredViewAsType(source, R.id.pageState_3, "field 'pageState3'", RelativeLayout.class);
        target.pageState2 = Utils.findRequiredViewAsType(source, R.id.pageState_2, "field 'pageState2'", RelativeLayout.class);
        target.pageState1 = Utils.findRequiredViewAsType(source, R.id.pageState_1, "field 'pageState1'", RelativeLayout.class);
        target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
        target.centerButList = Utils.findRequiredViewAsType(source, R.id.centerButList, "field 'centerButList'", RelativeLayout.class);
        target.rl_reStart = Utils.findRequiredViewAsType(source, R.id.rl_reStart, "field 'rl_reStart'", RelativeLayout.class);
        target.order_execute_rl = Utils.findRequiredViewAsType(source, R.id.order_execute_rl, "field 'order_execute_rl'", RelativeLayout.class);
        target.order_execute_fl = Utils.findRequiredViewAsType(source, R.id.order_execute_fl, "field 'order_execute_fl'", FrameLayout.class);
        // The activity's onClick handles these buttons by id.
        for (int id : new int[]{R.id.btn_commit, R.id.rl_bottomMenu, R.id.rl_more, R.id.rl_apply, R.id.rl_scan}) {
            // The listener is a plain method reference, not a debouncing listener, so each rapid
            // tap reaches onClick. The looked-up views are not kept, so unbind leaves these
            // listeners in place. rl_more and rl_scan are touched only here.
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target::onClick);
        }
    }

    @Override
    public void unbind() {
        OrderExecuteListActivity target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so a field added to the
        // constructor needs a matching line in this list.
        target.QianZiView = null;
        target.baoCuoView = null;
        target.yicaozuoView = null;
        target.linePathView = null;
        target.imageView = null;
        target.tiShiTextView = null;
        target.fineImageView = null;
        target.qianMingDelete = null;
        target.rl_apply = null;
        target.mLl_title = null;
        target.mCirclePageIndicator = null;
        target.mVp_content = null;
        target.mFl_content = null;
        target.btnCommit = null;
        target.rl_bottomMenu = null;
        target.rv_bottomMenu = null;
        target.back_iv = null;
        target.next_iv = null;
        target.order_matter_title = null;
        target.rl_reStart_tv = null;
        target.pageState3 = null;
        target.pageState2 = null;
        target.pageState1 = null;
        target.iv_more = null;
        target.centerButList = null;
        target.rl_reStart = null;
        target.order_execute_rl = null;
        target.order_execute_fl = null;
    }
}
