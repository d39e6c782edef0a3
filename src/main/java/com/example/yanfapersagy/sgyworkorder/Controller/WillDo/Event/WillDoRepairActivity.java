/*
 * Shows a paged, pull-to-refresh list of pending events that a view model loads, and opens a
 * detail screen for the tapped row. The view model reports each outcome through a callback keyed
 * by a method string, and that callback sets the empty or error view, the load-more footer and the
 * adapter. Requests go out on every resume, on retry, after a swipe or load-more gesture, and when
 * a filter event arrives over EventBus on the main thread. ButterKnife binding must come before
 * initView, and initView must create the view model before onResume first uses it.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Event;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Event.WillDoRepairAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckDetailsActivityHelp;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryPendingEventListBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Event.WillDoRepairViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WillDoRepairActivity extends FatherActivity {

    /**
     * Starts this screen from the given activity with a plain explicit intent that carries no
     * extras.
     */
    public static void launch(Activity activity){
        activity.startActivity(new Intent(activity, WillDoRepairActivity.class));
    }

    @BindView(R.id.myNav)
    MyNavView myNav;

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * Runs the 500 ms delayed refresh and load-more work; onDestroy clears its queue.
     */
    private Handler mHandler = new Handler();
    private WillDoRepairViewModel mViewModel;
    private WillDoRepairAdapter mAdapter;
    private RecyclerAdapterWithHF mAdapterHF;

    /**
     * Holds the current filter. initView fills in project_id and the default sort of createTime
     * descending, and each EventBus filter event replaces the whole object.
     */
    public FilterEventBusBean mFilterEventBusBean = new FilterEventBusBean();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_will_do_repair);
        // Views must be bound here, before initView touches myNav, the RecyclerView or the
        // SwipeRefreshLayout.
        ButterKnife.bind(this);
        initView();

        MyApplication.getSelf().addEventActivity(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one right after onCreate, so returning from
        // the detail screen shows a fresh list.
        mViewModel.sendRequest_queryPendingEventList(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed refresh or load-more so it cannot run against a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean filterEventBusBean) {
        mFilterEventBusBean = filterEventBusBean;
        // Events with isRefresh false only store the bean; they do not reload the list.
        if (filterEventBusBean.isRefresh){
            // Chooses the empty notice so that an empty result reads differently when a real
            // filter is active.
            if (filterEventBusBean.isRealFilter){
                mShowExceptionUIHelper.setNotice_noContent("筛选无结果");
            } else {
                mShowExceptionUIHelper.setNotice_noContent("暂无待处理报修");
            }

            // The filter fields are handed to the view model before the request, so the reload
            // uses them.
            mViewModel.refreshParams(
                    filterEventBusBean.order_field,
                    filterEventBusBean.orderby,
                    filterEventBusBean.urgencyCode,
                    filterEventBusBean.eventState,
                    filterEventBusBean.eventSources,
                    filterEventBusBean.eventTypes,
                    filterEventBusBean.nodeOverdue
            );
            mViewModel.sendRequest_queryPendingEventList(true);
        }
    }

    private void initView(){
        // The retry action of the exception view repeats the first-page style request, passing
        // true as the refresh paths do.
        initShowExceptionView(mSwipeRefreshLayout, () -> mViewModel.sendRequest_queryPendingEventList(true))
                .setNotice_noContent("暂无待处理报修");

        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View sender, int type) {
                finish();
            }
        });

        mViewModel = new WillDoRepairViewModel((method, params) -> {
            // refreshUI states: 0 = load failed, 2 = no content, 3 = content
            switch (method) {
                case "load_success":
                    // A success with rows shows the list (state 3); a success with zero rows shows
                    // the empty notice (state 2).
                    if (mViewModel.data_Array.size() >0){
                        mShowExceptionUIHelper.refreshUI(3);
                    }else {
                        mShowExceptionUIHelper.refreshUI(2);
                    }
                    dismiss();
                    reSetUI();
                    mAdapter.notifyDataSetChanged();
                    break;
                case "load_failure":
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                case "no_data": {
                    reSetUI();
                    mAdapterHF.notifyDataSetChanged();
                    mShowExceptionUIHelper.refreshUI(2);
                    break;
                }
                case "no_more": {
                    // Passing false ends the load-more gesture and signals that no further pages
                    // are offered.
                    mSwipeRefreshHelper.loadMoreComplete(false);
                    reSetUI();
                    break;
                }
            }
        }, this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares the view model's data_Array list, so notifying it after a load shows
        // whatever the view model put into that list.
        mAdapter = new WillDoRepairAdapter(this,mViewModel.data_Array);
        mAdapterHF = new RecyclerAdapterWithHF(mAdapter);

        mAdapterHF.setOnItemClickListener((adapter, vh, position) -> {
            // The position indexes data_Array directly, and each cell's cell_Value must be a
            // QueryPendingEventListBean or the cast fails.
            QueryPendingEventListBean bean = (QueryPendingEventListBean) mViewModel.data_Array.get(position).cell_Value;
            CheckDetailsActivityHelp.launch(this,true,bean.eventId,bean.eventStateId,bean.eventTypeId,bean.projectId,true,"0",false);
        });

        mRecyclerView.setAdapter(mAdapterHF);

        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_blue_light, android.R.color.holo_green_light);

        mSwipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout);
        CommonRefreshFooterView footerView = new CommonRefreshFooterView();
        mSwipeRefreshHelper.setFooterView(footerView);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(() -> {
            mHandler.postDelayed(() -> {
                // Ends the pull spinner first and cancels any load-more in progress, so the two
                // gestures never overlap.
                mSwipeRefreshHelper.refreshComplete();
                if (mSwipeRefreshHelper.isLoadingMore()) {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
                // Resets paging to page 1 before the request. The load-more path below leaves page
                // untouched.
                mViewModel.mRequestBean_queryEventList.page = 1;
                mViewModel.sendRequest_queryPendingEventList(true);
            }, 500);
        });


        mSwipeRefreshHelper.setOnLoadMoreListener(() -> mHandler.postDelayed(() -> {
            if (mSwipeRefreshHelper.isLoadingMore()) {
                mSwipeRefreshHelper.loadMoreComplete(true);
            }
            // Passes false, unlike the refresh paths, and reuses the view model's current paging
            // state.
            mViewModel.sendRequest_queryPendingEventList(false);
        }, 500));

        // Prefers the global Constant.project_id. If that is empty, it falls back to the projectId
        // of the first entry in the user's content, and leaves project_id unset when that is null.
        if (TextUtils.isEmpty(Constant.project_id)){
            if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)){
                mFilterEventBusBean.project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
            }
        }else {
            mFilterEventBusBean.project_id = Constant.project_id;
        }

        mFilterEventBusBean.order_field = "createTime";
        mFilterEventBusBean.orderby = "desc";

    }
    /**
     * Load-more is on only when the list holds at least 10 rows. For example, 0 or 7 rows disable
     * it, while 10 or 25 rows enable it.
     */
    private void reSetUI() {
        if (mViewModel.data_Array.size() == 0) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        } else if (mViewModel.data_Array.size() < 10) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        } else {
            mSwipeRefreshHelper.setLoadMoreEnable(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key's down press through exitEventActivity instead of the default
        // finish, and returns true so the superclass never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            MyApplication.getSelf().exitEventActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
