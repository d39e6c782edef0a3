/*
 * Shows a work order's apply, audit or approval records in a vertical list. launch passes the
 * current record, the audit or approval list and the isNeedApply flag as intent extras. initView
 * reads them back, sets up the nav bar, builds OrderApplyDetailsViewModel and fills its
 * data_Array. It then binds that array to OrderApplyDetailsRVAdapter together with the media
 * manager inherited from BaseMultiMediaActivity.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.OrderApplyDetailsRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.OrderApplyDetailsViewModel;

import java.util.ArrayList;

public class OrderApplyDetailsActivity extends BaseMultiMediaActivity {

    @BindView(R.id.myNavView)
    MyNavView myNav;
    @BindView(R.id.mListView)
    RecyclerView mRecyclerView;

    private OrderApplyDetailsViewModel mViewModel;
    private OrderApplyDetailsRVAdapter mAdapter;

    /**
     * currentData and the list are sent as Serializable extras, and initView casts them back to
     * the same types.
     */
    public static void launch(Activity fromActivity, OrderContentWoExecControl currentData,
                              ArrayList<OrderContentWoExecControl> auditOrApprovalList, boolean isNeedApply) {
        Intent intent = new Intent(fromActivity, OrderApplyDetailsActivity.class);
        intent.putExtra("currentData", currentData);
        intent.putExtra("auditOrApprovalList", auditOrApprovalList);
        intent.putExtra("isNeedApply", isNeedApply);
        fromActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_apply_details);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A missing extra defaults to false, which also switches the title to "审核记录".
        boolean isNeedApply = getIntent().getBooleanExtra("isNeedApply", false);
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int position) {
                finish();
            }

            @Override
            public void rightClick(View v, int position) {
                showCreateNewPopup(v);
            }
        });

        // The switch has no cases, so every event from the model is ignored.
        mViewModel = new OrderApplyDetailsViewModel((name, params) -> {
            switch (name) {
            }
        }, this, isNeedApply);
        if (!isNeedApply)
            myNav.setTitle("审核记录");
        // Must run before the adapter is built, because the adapter takes mViewModel.data_Array
        // directly.
        mViewModel.initData((OrderContentWoExecControl) getIntent().getSerializableExtra("currentData"),
                (ArrayList<OrderContentWoExecControl>) getIntent().getSerializableExtra("auditOrApprovalList"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // mMediaManager comes from BaseMultiMediaActivity and is shared with the adapter.
        mAdapter = new OrderApplyDetailsRVAdapter(this, mViewModel.data_Array, mMediaManager);
        mRecyclerView.setAdapter(mAdapter);
    }
}
