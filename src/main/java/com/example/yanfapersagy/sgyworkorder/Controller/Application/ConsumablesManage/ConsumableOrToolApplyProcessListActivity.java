/*
 * Lists the approval streams tied to one business record. launch stores a business id in the
 * intent, and initView reads it, creates the view model with a named-event callback, binds an
 * adapter to the view model's consumableOrToolApplyProcessModelList and requests the streams by
 * that id. The callback alone drives the screen: "load_success" redraws the list and "no_data"
 * shows the empty notice, both calling dismiss. The retry view reruns the same query.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage.ConsumableOrToolApplyProcessListAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.ConsumablesManage.ConsumableOrToolApplyProcessListViewModel;

public class ConsumableOrToolApplyProcessListActivity extends FatherActivity {

    @BindView(R.id.myNavView)
    MyNavView mNavView;

    @BindView(R.id.process_recycler)
    RecyclerView mRecyclerView;

    private ConsumableOrToolApplyProcessListViewModel mViewModel;
    private ConsumableOrToolApplyProcessListAdapter mAdapter;

    /**
     * Read once from the launching intent; null if the extra was not supplied, and then passed
     * unchanged to the query.
     */
    private String businessId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumable_or_tool_apply_process_list);
        ButterKnife.bind(this);
        MyLog.getCassName();

        initView();
    }

    private void initView() {

        businessId = getIntent().getStringExtra("businessId");

        // MyNavClick has a center callback as well; only the left button does anything, closing
        // the screen.
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int i) {
                finish();
            }

            @Override
            public void centerClick(View v, int i) {

            }

            @Override
            public void rightClick(View v, int i) {

            }
        });

        // Must exist before the adapter, which takes the view model's list; event names other than
        // the two below fall through with no effect.
        mViewModel = new ConsumableOrToolApplyProcessListViewModel((name, param) -> {

            switch (name) {

                case "load_success":
                    // The event carries no rows, so results reach the adapter only through the
                    // list instance it was handed.
                    mAdapter.notifyDataSetChanged();
                    dismiss();
                    break;

                case "no_data":
                    dismiss();
                    mShowExceptionUIHelper.setNotice_noContent("暂无申请记录")
                            .showNoContent();
                    break;
            }
        }, this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ConsumableOrToolApplyProcessListAdapter(this, mViewModel.consumableOrToolApplyProcessModelList);
        mRecyclerView.setAdapter(mAdapter);

        //异常显示点击重试回调
        initShowExceptionView(mRecyclerView, () -> mViewModel.queryAuditTaskStreamByBusinessId(businessId));
        mViewModel.queryAuditTaskStreamByBusinessId(businessId);
    }

    /**
     * The extra key must match the one initView reads, or businessId arrives as null.
     */
    public static void launch(Activity activity, String businessId) {
        activity.startActivity(new Intent(activity, ConsumableOrToolApplyProcessListActivity.class)
        .putExtra("businessId", businessId));
    }
}
