/*
 * Shows a plan's details in a list, with the id passed by launch as the "plan_id" extra, a
 * different key from the one OrderPlanDetailActivity reads. initView wires the back button, builds
 * the view model, calls sendRequest_getPlanDetails and then attaches an adapter over the view
 * model's data_Array. Only load_success is acted on: it dismisses and redraws the list.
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

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.OrderPlanDetailsAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.OrderPlanDetailsViewModel;

public class OrderPlanDetailsActivity extends FatherActivity {
    private OrderPlanDetailsViewModel mViewModel;
    private OrderPlanDetailsAdapter mAdapter;

    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_plan);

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
        mViewModel = new OrderPlanDetailsViewModel(((name, obj) -> {
            // Other event names, including any failure, are ignored here.
            switch (name) {
                case "load_success":
                    dismiss();
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }), this);

        // getStringExtra gives null when the launcher did not set "plan_id", and that null goes to
        // the request unchanged.
        String planId = getIntent().getStringExtra("plan_id");
        mViewModel.sendRequest_getPlanDetails(planId);

        // The adapter is built over mViewModel.data_Array, so notifyDataSetChanged on success
        // redraws whatever that list holds.
        mAdapter = new OrderPlanDetailsAdapter(this, mViewModel.data_Array);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }


    public static void launch(Activity activity, String plan_id) {
        Intent intent = new Intent(activity, OrderPlanDetailsActivity.class);
        intent.putExtra("plan_id", plan_id);

        activity.startActivity(intent);
    }
}
