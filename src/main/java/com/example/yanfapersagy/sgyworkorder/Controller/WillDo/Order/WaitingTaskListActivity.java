/*
 * Shows the list of tasks waiting to be received, lets the user ignore or receive each one, and
 * opens a detail screen for any other click on a row. onCreate registers for EventBus events and
 * binds the views. initView then builds the view model, whose callback fills mViewModel.data_Array
 * and switches the exception view, and a RoutingController whose completion callback reloads the
 * list. onResume requests the list, unless a filter event has just done so. The adapter,
 * onItemClick and the routing callback all read the same data_Array. clickPosition carries the
 * received row from onItemClick to that routing callback.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order.WaitingTaskListRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.OrderExecuteListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.RepairOrderActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.RoutingController;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.RepairOrderEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoOrderBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.WillDoEventBus;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.NoCrashLinearLayoutManager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Order.WaitingTaskListActivityViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's item listener so both row clicks and the ignore/receive buttons inside
 * a row arrive at onItemClick.
 */
public class WaitingTaskListActivity extends FatherActivity implements BaseRecyclerViewAdapter.OnItemClickListener {//待领取页面

    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.content_rl)
    RelativeLayout contentRl;
    @BindView(R.id.root)
    LinearLayout mllRoot;


    /**
     * Runs the delayed pull-to-refresh reload; its callbacks are removed in onDestroy so a pending
     * reload does not run after the activity is gone.
     */
    private Handler mHandler = new Handler();
    /**
     * Set by the filter event and consumed by the next onResume, so returning from the filter page
     * does not request the list a second time.
     */
    private boolean isFromFilter;

    //ViewModel
    private WaitingTaskListActivityViewModel mViewModel;

    //接收上个页面的参数
    private WillDoOrderBean mWillDoOrderBean;

    private WaitingTaskListRVAdapter mAdapter;
    public RoutingController routingController;
    public FilterEventBusBean mFilterEventBusBean;

    /**
     * The extra key must match the one initView reads back with getParcelableExtra.
     */
    public static void launch(Activity activity, WillDoOrderBean willDoOrderBean) {
        Intent intent = new Intent(activity, WaitingTaskListActivity.class);
        intent.putExtra("willDoOrderBean", willDoOrderBean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding searches the window's
        // decor view.
        setContentView(R.layout.activity_waiting_task_list);
        MyLog.getCassName();
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        // initView creates mViewModel, which onResume uses, so it has to run here in onCreate.
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        //判断是否来自筛选
        if (isFromFilter) {
            isFromFilter = false;
            return;
        }

        //请求待领取的任务列表
        mViewModel.sendRequest_getCheck_Assign_Execute_CommandList();
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in onCreate so the bus stops delivering events to this
        // destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * 消息机制:筛选
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean bus) {
        // Set even when isRefresh is false, so the next onResume skips its reload in that case
        // too.
        isFromFilter = true;
        // Kept so the filter page can be reopened with the last chosen filter.
        this.mFilterEventBusBean = bus;
        if (bus.isRefresh) {
            // The new sort and filter values are set before the request so that the request uses
            // them.
            mViewModel.refreshParams(bus.order_field, bus.orderby, bus.specialty, bus.nodeOverdue, bus.urgency_name);

            //刷新_待领取的任务列表
            mViewModel.sendRequest_getCheck_Assign_Execute_CommandList();
        }
    }


    private void initView() {
        //接收上个页面的参数
        mWillDoOrderBean = getIntent().getParcelableExtra("willDoOrderBean");

        //初始化网络请求失败时的错误视图
        initShowExceptionView(contentRl, () -> mViewModel.sendRequest_getCheck_Assign_Execute_CommandList());

        //创建viewModel
        mViewModel = new WaitingTaskListActivityViewModel(
                (id, data) -> {
                    // Dispatches on string ids sent by the view model; an id not matched here is
                    // ignored.
                    switch (id) {
                        // 成功获取待领取的任务列表
                        case "success_get_check_assign_execute_comment_list":
                            dismiss();
                            List array = (List) data;
                            // initData fills data_Array, the list the adapter shows, and showView
                            // then tells the adapter to redraw.
                            mViewModel.initData(array);
                            showView();
                            // The exception view state depends on the row count: one or more rows
                            // gives 3, zero rows gives 2; a failed request gives 0.
                            if (mViewModel.data_Array.size() > 0) {
                                mShowExceptionUIHelper.refreshUI(3);
                            } else {
                                mShowExceptionUIHelper.refreshUI(2);
                            }
                            break;

                        // 获取待领取的任务列表失败
                        case "failure_get_check_assign_execute_comment_list":
                            mShowExceptionUIHelper.refreshUI(0);
                            break;
                    }
                }
                , WaitingTaskListActivity.this);


        // Runs after a routing command finishes: it reloads this list and posts a WillDoEventBus
        // refresh for other screens; a dialog follows only after a receive.
        routingController = new RoutingController(this, () -> {
            //刷新_待领取的任务列表
            mViewModel.sendRequest_getCheck_Assign_Execute_CommandList();
            EventBus.getDefault().post(new WillDoEventBus().setRefresh(true));
            // Ignore sets clickPosition to -1, so no dialog follows an ignore.
            if (clickPosition < 0) return;
            // 接单后弹窗提示，点击按钮进入执行页面
            GetCheckAssignExecuteListBean cell_Value = (GetCheckAssignExecuteListBean) mViewModel.data_Array.get(clickPosition).cell_Value;
            // Only rows with recommend_control get the dialog; the execute screen then uses the
            // first entry's control code.
            if (!CommonUtils.IsNull(cell_Value.recommend_control)) {
                MyDialogViewSingle single = new MyDialogViewSingle(WaitingTaskListActivity.this) {
                    @Override
                    protected void onBottomClick() {
                        dismiss();
                        // from_data "1" opens RepairOrderActivity with the project name and id;
                        // any other value opens OrderExecuteListActivity with the order id and
                        // code only.
                        if ("1".equals(cell_Value.from_data)) {
                            RepairOrderActivity.launch(WaitingTaskListActivity.this, cell_Value.order_id,
                                    cell_Value.recommend_control.get(0).recommend_control_code, cell_Value.project_name, cell_Value.project_id);
                        } else {
                            OrderExecuteListActivity.launch(WaitingTaskListActivity.this, cell_Value.order_id,
                                    cell_Value.recommend_control.get(0).recommend_control_code);
                        }
                    }
                };
                // The dialog is shown first and its texts and cancel setting are set afterwards.
                single.show();
                //接单成功后的弹窗
                single.setCancel(false);
                single.setContentviewText("接单成功");
                single.setInfo("您已成功接单，可开始执行该工单");
                single.setButtonviewText("我知道了");
            }
        });

        //设置顶部导航条
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int index) {
                finish();
            }

            @Override
            public void rightClick(View v, int index) {
                // Index 6 opens the create popup and index 7 opens the filter page with the
                // current filter; other indexes do nothing.
                if (index == 6) {
                    //新建
                    showCreateNewPopup(v);
                } else if (index == 7) {
                    //筛选
                    Common_Select_Page.launch(WaitingTaskListActivity.this, 36, mFilterEventBusBean);
                }
            }
        });

        //设置默认的RecyclerView的布局格式
        mRecyclerView.setLayoutManager(new NoCrashLinearLayoutManager(this));

        //设置适配器
        mAdapter = new WaitingTaskListRVAdapter(this, mViewModel.data_Array);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);


        //设置下拉刷新的颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.TextGreen_40b9a4);
        //设置下拉刷新的监听事件
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner stays for 2000 ms, then it is hidden and the list is requested again.
            mHandler.postDelayed(() -> {
                mSwipeRefreshLayout.setRefreshing(false);
                mViewModel.sendRequest_getCheck_Assign_Execute_CommandList();
            }, 2000);
        });
    }

    /**
     * 消息机制:提交成功提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RepairOrderEventBus bus) {
        // The success toast appears 700 ms after the event arrives.
        new Handler().postDelayed(() -> showSuccessWithStatus("提交成功"), 700);
    }

    @Override
    public void onItemClick(BaseRecyclerViewAdapter adapter, View view, int position) {
        // position indexes data_Array; a row without recommend_control ignores every click, the
        // detail click included.
        GetCheckAssignExecuteListBean value_Cell_Value = (GetCheckAssignExecuteListBean) mViewModel.data_Array.get(position).cell_Value;
        if (CommonUtils.IsNull(value_Cell_Value.recommend_control))
            return;
        RecommendControl recommend_control_bean = value_Cell_Value.recommend_control.get(0);
        switch (view.getId()) {
            /**
             * 忽略
             */
            case R.id.btn_ignore: {
                // Ignore and receive both send the first control entry and the project id; only
                // receive stores the row for the dialog in the routing callback.
                routingController.sendCommand("receive_ignore", recommend_control_bean, value_Cell_Value.project_id);
                clickPosition = -1;
                break;
            }
            /**
             * 接单
             */
            case R.id.btn_receive: {
                routingController.sendCommand("receive", recommend_control_bean, value_Cell_Value.project_id);
                clickPosition = position;
                break;
            }
            /**
             * 查看详情
             */
            default:
                if (!CommonUtils.IsNull(value_Cell_Value.recommend_control)) {
                    // from_data "1" opens RepairOrderInfoActivity and any other value opens
                    // OrderInfoActivity, both in "wait" mode with the row's control list.
                    if ("1".equals(value_Cell_Value.from_data)) {
                        RepairOrderInfoActivity.launch(WaitingTaskListActivity.this, value_Cell_Value.order_id, "wait", "", value_Cell_Value.recommend_control, null);
                    } else {
                        OrderInfoActivity.launch(WaitingTaskListActivity.this, value_Cell_Value.order_id, "wait", "", value_Cell_Value.recommend_control, null);
                    }
                }
                break;
        }

    }

    /**
     * Starts at 0, is set by onItemClick, and is read by the routing callback to find the row that
     * was received.
     */
    public int clickPosition;// 保存点击的position值

    /**
     * Only notifies the adapter; the data must already be in data_Array.
     */
    private void showView() {
        //刷新适配器
        mAdapter.notifyDataSetChanged();
    }
}
