/*
 * Shows an order's charge entries in a list and lets the user edit and save them through
 * OrderChargeViewModel. launch passes the order id and an isEdit flag. initView shows the bottom
 * bar only when isEdit is true, creates the view model with a callback keyed by state strings,
 * requests the details and attaches an adapter over the view model's data_Array. The bottom
 * button's own text acts as the mode: a tap in save mode checks the network and input and then
 * saves. A successful save reloads the details and sets the text back to edit.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.OrderChargeRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NetUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.OrderChargeViewModel;

public class OrderChargeActivity extends FatherActivity {

    private OrderChargeViewModel mViewModel;
    private OrderChargeRVAdapter mAdapter;

    public static void launch(Activity activity, String orderId, boolean isEdit) {
        Intent in = new Intent(activity, OrderChargeActivity.class);
        in.putExtra("orderId", orderId);
        in.putExtra("isEdit", isEdit);
        activity.startActivity(in);
    }

    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_bottom)
    TextView mBtnBottom;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_charge);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // isEdit defaults to false, so a launch without it keeps the bottom bar and its button
        // hidden.
        if (getIntent().getBooleanExtra("isEdit", false)) {
            mLlBottom.setVisibility(View.VISIBLE);
        } else {
            mLlBottom.setVisibility(View.GONE);
        }
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View leftButton, int flag) {
                finish();
            }
        });
        // Only load_success and commit_success are handled; any other state string is ignored.
        // Both handled states refresh the adapter after the view model has changed its data.
        mViewModel = new OrderChargeViewModel((state, object) -> {
            switch (state) {
                case "load_success":
                    dismiss();
                    mAdapter.notifyDataSetChanged();
                    break;
                case "commit_success":
                    showSuccessWithStatus("提交成功");
                    mAdapter.notifyDataSetChanged();

                    // Reload after a save so the list shows the stored values, and restore the
                    // edit label so the next tap re-enters edit mode.
                    mViewModel.sendRequest_getChargeDetails();
                    mBtnBottom.setText("编辑");
                    break;
                default:
            }
        }, this);
        // The order id has to be set before the first request goes out.
        mViewModel.initParams(getIntent().getStringExtra("orderId"));

        mViewModel.sendRequest_getChargeDetails();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter is built over the view model's data_Array, and the callbacks call
        // notifyDataSetChanged once the view model reports new data.
        mAdapter = new OrderChargeRVAdapter(this, mViewModel.data_Array);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.btn_bottom)
    public void onClick(View view) {
        // The label chooses the action, so these strings must match the labels set in the
        // commit_success branch and in the edit branch below.
        String button_title = mBtnBottom.getText().toString();
        switch (button_title) {
            case "保存":
                // 网络请求
                if (NetUtil.getNetWorkState(MyApplication.getContext()) < 0) {
                    showErrorWithStatus("网络请求异常");
                    return;
                }
                if (mViewModel.materialNameIsNull()) {
                    showErrorWithStatus("请输入材料名称");
                    return;
                }
                // Save parameters are built from the order id only after both checks pass. The
                // label stays on save until commit_success arrives.
                mViewModel.initSaveParams(getIntent().getStringExtra("orderId"));
                mViewModel.sendRequest_saveCharge();

                break;
            case "编辑":
                // Enter save mode: relabel the button, call initUIData(true) and redraw the list.
                mBtnBottom.setText("保存");
                mViewModel.initUIData(true);
                mAdapter.notifyDataSetChanged();
                break;
            default:
        }
    }
}
