/*
 * Shows the detail of one plan in a list, with the id passed by launch as the "planId" extra.
 * initView sets up the exception view and the back button, builds the view model, attaches an
 * adapter over its data_Array, then calls queryPlanDetailById. Failure shows the no-network view,
 * whose retry repeats the query. Success dismisses, shows the content and redraws the list.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.OrderPlanDetailAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.OrderPlanDetailViewModel;

public class OrderPlanDetailActivity extends FatherActivity {

    private OrderPlanDetailViewModel mViewModel;
    private OrderPlanDetailAdapter mAdapter;
    @BindView(R.id.myNav)
    MyNavView mNavView;
    @BindView(R.id.order_plan_rv)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_plan_detail);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        String planId = getIntent().getStringExtra("planId");

        // The retry lambda reads mViewModel when it runs, not now, so a retry works only after the
        // view model is assigned below.
        initShowExceptionView(mRecyclerView, () -> mViewModel.queryPlanDetailById(planId));

        // Only the left button acts, by closing the screen; right and center clicks do nothing.
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void rightClick(View sender, int index) {

            }

            @Override
            public void leftClick(View sender, int index) {
                finish();
            }

            @Override
            public void centerClick(View sender, int index) {

            }
        });
        // Event names are matched exactly, and any other name is ignored.
        mViewModel = new OrderPlanDetailViewModel((name, obj) -> {
            switch (name) {
                case "load_failure":
                    mShowExceptionUIHelper.showNoNetWork();
                    break;

                case "load_success":
                    dismiss();
                    mShowExceptionUIHelper.showContent();
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }, this);
        // The adapter is created after the view model because it needs data_Array, and before the
        // query is sent, so the success branch finds mAdapter set.
        mAdapter = new OrderPlanDetailAdapter(this, mViewModel.data_Array);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mViewModel.queryPlanDetailById(planId);
    }


    public static void launch(Context context, String planId) {
        Intent intent = new Intent(context, OrderPlanDetailActivity.class);
        intent.putExtra("planId", planId);

        context.startActivity(intent);
    }
}
