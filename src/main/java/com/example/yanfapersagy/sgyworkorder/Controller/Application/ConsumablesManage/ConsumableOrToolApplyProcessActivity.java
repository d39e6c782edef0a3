/*
 * Shows the approval steps of one consumable or tool application as a list. launch passes an audit
 * stream id in the intent, and initView reads it, builds the view model with a named-event
 * callback, attaches an adapter over the view model's data_Array and requests the stream. Results
 * come back only through the callback, where "load_success" redraws the list and "no_data" shows
 * the empty notice. The retry view reruns the same request.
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

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage.ConsumableOrToolApplyProcessAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.ConsumablesManage.ConsumableOrToolApplyProcessViewModel;

/**
 * @description 消耗品/工器具申领
 */

public class ConsumableOrToolApplyProcessActivity extends FatherActivity {

    @BindView(R.id.myNavView)
    MyNavView myNavView;

    @BindView(R.id.process_detail_recycler)
    RecyclerView mRecyclerView;

    private ConsumableOrToolApplyProcessViewModel mViewModel;
    private ConsumableOrToolApplyProcessAdapter mAdapter;

    /**
     * Null when the activity was started without the extra; it is passed as is to every request.
     */
    private String auditStreamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumable_or_tool_apply_process);
        ButterKnife.bind(this);
        MyLog.getCassName();

        initView();
    }

    private void initView() {

        auditStreamId = getIntent().getStringExtra("auditStreamId");

        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int i) {
                finish();
            }

            @Override
            public void rightClick(View v, int i) {

            }
        });

        // The view model is built before the adapter because the adapter is given its data_Array;
        // event names other than the two below are ignored.
        mViewModel = new ConsumableOrToolApplyProcessViewModel((name, param) -> {
            switch (name) {

                case  "no_data":
                    mShowExceptionUIHelper
                            .setNotice_noContent("暂无申请记录")
                            .showNoContent();
                    break;

                case  "load_success":
                    dismiss();
                    // No data travels with the event, so new rows must reach the adapter through
                    // the data_Array list it was given.
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }, this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ConsumableOrToolApplyProcessAdapter(this, mViewModel.data_Array);
        mRecyclerView.setAdapter(mAdapter);

        //异常显示点击重试回调
        initShowExceptionView(mRecyclerView, () -> mViewModel.getAuditTaskStream(auditStreamId));
        // First load; the retry callback above issues the same call with the same id.
        mViewModel.getAuditTaskStream(auditStreamId);
    }

    /**
     * Writes the id under the key initView reads back, so both must change together.
     */
    public static void launch(Activity activity, String auditStreamId) {
        activity.startActivity(new Intent(activity, ConsumableOrToolApplyProcessActivity.class)
        .putExtra("auditStreamId", auditStreamId));
    }
}
