/*
 * Shows the list of work orders waiting to be assigned. A view model fetches the rows and reports
 * back through a callback keyed by response strings, and the activity then redraws an adapter that
 * shares the view model's data_Array. A load starts on every resume, on pull-to-refresh, on the
 * exception view's retry and when a filter event arrives. Filter choices come back over EventBus,
 * are kept in mFilterEventBusBean and are passed on again the next time the filter page opens.
 * Tapping a row opens either the repair order page or the general order page.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.AssignOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.AssignOrder.HandleAssignListRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.RepairOrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoOrderBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.NoCrashLinearLayoutManager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.AssignOrder.HandleAssignListActivityViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述：待指派
 */
public class HandleAssignListActivity extends FatherActivity implements BaseRecyclerViewAdapter.OnItemClickListener
{

    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.content_rl)
    RelativeLayout contentRl;
    /**
     * Read back in initView under the same key that launch writes.
     */
    private WillDoOrderBean willDoOrderBean;

    /**
     * Runs the delayed pull-to-refresh work; its pending messages are cleared in onDestroy.
     */
    private Handler mHandler = new Handler();
    private HandleAssignListRVAdapter mAdapter;
    private HandleAssignListActivityViewModel mViewModel;

    //  筛选条件 数据重置 返回时不刷新
    private boolean isFromFilter;

    /**
     * Latest filter choices, handed to the filter page each time it opens so the last selection
     * travels back to it.
     */
    public FilterEventBusBean mFilterEventBusBean = new FilterEventBusBean();

    /**
     * Starts this screen, packing the order bean under the key "willDoOrderBean", which initView
     * reads with getParcelableExtra.
     */
    public static void launch(Activity activity, WillDoOrderBean willDoOrderBean)
    {
        Intent intent = new Intent(activity, HandleAssignListActivity.class);
        intent.putExtra("willDoOrderBean",willDoOrderBean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it. initView then uses those views and creates mViewModel, which onResume calls right
        // after onCreate.
        setContentView(R.layout.activity_handle_assign_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // onEvent sets the flag while the filter page is in front, so the resume on return skips
        // one reload. When the event asked for a refresh, onEvent has already sent the request
        // itself.
        if(isFromFilter == true) {
            isFromFilter = false;
            return;
        }
        mViewModel.sendRequest_getCheck_Assign_Execute_CommandList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在主线程中执行回调
    public void onEvent(FilterEventBusBean bean)
    {
        isFromFilter = true;
        mFilterEventBusBean = bean;

        if(bean.isRefresh) {
            // Pushes the sort field, order and specialty into the view model before requesting, so
            // the new list is fetched with them.
            mViewModel.refreshParams(bean.order_field,bean.orderby,bean.specialty);
            mViewModel.sendRequest_getCheck_Assign_Execute_CommandList();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops any pending pull-to-refresh callback so no request is sent after the screen is
        // gone.
        if(mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void initView()
    {
        willDoOrderBean = getIntent().getParcelableExtra("willDoOrderBean");
        // Failure sets the exception view to state 0. Success stores the rows through initData,
        // redraws the list, and sets state 3 when data_Array has rows or state 2 when it is empty.
        mViewModel = new HandleAssignListActivityViewModel((responseKey, params) -> {
            switch (responseKey) {
                case "failure_get_check_assign_execute_comment_list":
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                case "success_get_check_assign_execute_comment_list":
                    dismiss();
                    List<GetCheckAssignExecuteListBean> list = (List<GetCheckAssignExecuteListBean>) params;
                    mViewModel.initData(list);
                    showView();
                    if (mViewModel.data_Array.size() > 0){
                        mShowExceptionUIHelper.refreshUI(3);
                    }else {
                        mShowExceptionUIHelper.refreshUI(2);

                    }
                    break;

            }
         },this);
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View leftView, int position) {
                finish();
            }

            @Override
            public void rightClick(View rightView, int position) {
                // Right-menu position 6 opens the create popup and position 7 opens the common
                // selection page with code 35 and the current filters; other positions do nothing.
                switch (position) {
                    case 6:
                        showCreateNewPopup(rightView);
                        break;
                    case 7:
                        Common_Select_Page.launch(HandleAssignListActivity.this, 35, mFilterEventBusBean);
                        break;
                    default:
                }
            }
        });
        // The adapter is given data_Array itself, and showView only calls notifyDataSetChanged, so
        // new rows appear only if initData updates that same list object.
        mAdapter = new HandleAssignListRVAdapter(this, mViewModel.data_Array);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new NoCrashLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.TextGreen_40b9a4);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Waits 2000 ms, hides the spinner and then reloads; the result arrives later through
            // the view model callback.
            mHandler.postDelayed(() -> {
                mSwipeRefreshLayout.setRefreshing(false);
                mViewModel.sendRequest_getCheck_Assign_Execute_CommandList();
            }, 2000);
        });
        // The exception view's retry action reloads the same list.
        initShowExceptionView(contentRl,() -> {
            mViewModel.sendRequest_getCheck_Assign_Execute_CommandList();
        }).setNotice_noContent("暂无待指派工单");
    }

    private void showView()
    {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseRecyclerViewAdapter adapter, View v, int position)
    {
        GetCheckAssignExecuteListBean bean = (GetCheckAssignExecuteListBean) mViewModel.data_Array.get(position).cell_Value;
        switch (v.getId()) {

            default:
        }

        // Rows whose recommend_control is flagged by CommonUtils.IsNull open nothing.
        if (CommonUtils.IsNull(bean.recommend_control))
            return;

        boolean navi_return_flag = bean.recommend_control.get(0).receipt_ignore_flag.equals("1");


        // A from_data of "1" opens the repair order page. Any other value, null included, opens
        // the general order page, and both open in "doing" mode.
        if ("1".equals(bean.from_data)){

            RepairOrderInfoActivity.launch(this, bean.order_id, "doing", "", bean.recommend_control,"");
        }else {
            OrderInfoActivity.launch(this, bean.order_id, "doing", "", bean.recommend_control,"");
        }
    }


}
