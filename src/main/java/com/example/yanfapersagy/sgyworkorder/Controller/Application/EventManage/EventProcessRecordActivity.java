/*
 * Shows the processing history of one event as a list and lets the user open the order or task
 * that a record points to. launch puts the ids on the intent, and onCreate reads them back.
 * initView then builds a view model whose named callbacks drive the screen: a failure shows the
 * error view, and a success redraws the adapter. The adapter is built over the view model's
 * data_Array, and a row tap comes back through skip.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.EventProcessRecordRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.RepairOrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeLowerDetailActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.EventProcessRecordBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.EventManage.EventProcessRecordViewModel;

public class EventProcessRecordActivity extends FatherActivity implements EventProcessRecordRVAdapter.onSkipListener {
    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private EventProcessRecordRVAdapter mAdapter;
    private EventProcessRecordViewModel mViewModel;

    private String eventId;           // 传递的数据，事件ID
    private String eventStateId;      // 传递的数据，当前事件的状态

    /**
     * Passed to the adapter and checked in skip before an order screen is opened.
     */
    private boolean isOrder;

    private String projectId;

    /**
     * The extra keys here must match those read in getParams_2 and skip. projectId is read only in
     * skip, straight from the intent.
     */
    public static void launch(Activity activity, String eventId, String eventStateId, String projectId, boolean isOrder) {
        Intent intent = new Intent(activity, EventProcessRecordActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("eventStateId", eventStateId);
        intent.putExtra("projectId", projectId);
        intent.putExtra("isOrder", isOrder);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_process_record);
        ButterKnife.bind(this);

        // Must come before initView, which passes eventId and eventStateId to the view model and
        // isOrder to the adapter.
        getParams_2();
        initView();


    }
    /**
     * Absent extras leave the ids null and isOrder false.
     */
    private void getParams_2() {
        eventId = getIntent().getStringExtra("eventId");
        eventStateId = getIntent().getStringExtra("eventStateId");
        isOrder = getIntent().getBooleanExtra("isOrder", false);
    }
    private void initView() {
        // The retry lambda reads mViewModel only when it runs, so assigning the view model further
        // down is enough.
        initShowExceptionView(mRecyclerView, () -> mViewModel.sendRequest_getProcessRecord())
                .setNotice_noContent("暂无处理记录");

        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int index) {
                finish();
            }

            @Override
            public void rightClick(View view, int index) {
                showCreateNewPopup(view);
            }
        });

        // Only two callback names are handled. "load_failure" passes 0 to the exception view
        // helper, and "load_success" calls dismiss and redraws the list. Any other name is
        // ignored.
        mViewModel = new EventProcessRecordViewModel((name, data) -> {
            switch (name) {
                case "load_failure":
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                case "load_success":
                    dismiss();
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }, this);

        // 初始化参数
        mViewModel.initParams(eventId, eventStateId);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // On success only notifyDataSetChanged is called, so the rows come from the data_Array
        // handed to the adapter here.
        mAdapter = new EventProcessRecordRVAdapter(this, mViewModel.data_Array, isOrder);
        mRecyclerView.setAdapter(mAdapter);

        // The first request is sent after the adapter is set, so the success callback finds
        // mAdapter assigned.
        mViewModel.sendRequest_getProcessRecord();
    }

    @Override
    public void skip(int position) {
        // position indexes data_Array, and cell_Value is cast to EventProcessRecordBean, so every
        // row's cell must hold one.
        EventProcessRecordBean content = (EventProcessRecordBean) mViewModel.data_Array.get(position).cell_Value;
        // "order" opens an order screen unless isOrder is true. There, from_data "1" picks
        // RepairOrderInfoActivity, and any other value, null included, picks OrderInfoActivity.
        // "task" opens NodeLowerDetailActivity with relationId passed twice, and any other
        // operateType does nothing.
        if ("order".equals(content.operateType)) {
            // 跳转至工单详情界面
            if (!isOrder) {
                // 父页面就是工单信息界面时不需要进入
                if ("1".equals(content.from_data)) {
                    RepairOrderInfoActivity.launch(this, content.relationId, "nothing","",null,
                        "");
                } else {
                    OrderInfoActivity.launch(this, content.relationId, "nothing","",null,
                        "");
                }

            }
        } else if ("task".equals(content.operateType)) {
            // 跳转至节点下级
            NodeLowerDetailActivity.launch(this,
                    content.relationId,
                    getIntent().getStringExtra("projectId"),
                    content.relationId,
                    "1",
                    true, "normal");
        }
    }
}
