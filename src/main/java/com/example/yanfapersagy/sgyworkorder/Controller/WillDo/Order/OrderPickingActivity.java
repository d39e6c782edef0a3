/*
 * Shows the result of queryMaterialOrToolsDetail for one order, whose id arrives as the "order_id"
 * extra set by launch. initView wires the back button, builds the view model, binds an adapter
 * over the view model's data_Array and sends the first query. The view model reports back by event
 * name. "load_success" redraws the list, and "load_failure" switches to the exception view, whose
 * retry re-sends the same query.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order.OrderPickingAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Order.OrderPickingViewModel;

public class OrderPickingActivity extends FatherActivity {

    public OrderPickingViewModel mViewModel;

    private OrderPickingAdapter mAdapter;
    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_picking);
        MyLog.getCassName();

        ButterKnife.bind(this);


        initView();
    }

    private void initView() {

        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View sender, int index) {
                finish();
            }
        });


        mViewModel = new OrderPickingViewModel((name, obj) -> {
            switch (name) {
                case "load_success":
                    dismiss();
                    // The callback is created before mAdapter is assigned below, so this check
                    // covers an event that arrives before the adapter exists.
                    if (mAdapter != null)
                        mAdapter.notifyDataSetChanged();
                    break;

                case "load_failure":
                    dismiss();
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
            }
        }, this);


        String order_id = getIntent().getStringExtra("order_id");


        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the same data_Array the view model exposes, and success only
        // calls notifyDataSetChanged, so the rows shown follow that array's contents.
        mAdapter = new OrderPickingAdapter(this, mViewModel.data_Array, order_id);
        mRecyclerview.setAdapter(mAdapter);

        // The retry action repeats the first query with the same order_id and the true flag.
        initShowExceptionView(mRecyclerview, () -> mViewModel.queryMaterialOrToolsDetail(order_id, true));

        // This is sent last, after the adapter is attached, so a success finds mAdapter set.
        mViewModel.queryMaterialOrToolsDetail(order_id, true);
    }

    public static void launch(Activity activity, String order_id) {
        Intent intent = new Intent(activity, OrderPickingActivity.class);
        intent.putExtra("order_id", order_id);

        activity.startActivity(intent);
    }
}
