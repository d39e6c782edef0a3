/*
 * Shows the current user's pending events as a paged, pull-to-refresh list backed by
 * WillDoEventViewModel, whose data_Array is the same list the adapter draws. Requests come from
 * onResume, the status page's retry, swipe refresh, load more and filter results that arrive over
 * EventBus. The view model answers through a callback keyed by event codes, which updates the
 * status page, the load-more switch and the adapters. The filter bean is handed to the selection
 * page and replaced whenever a FilterEventBusBean is posted back, and tapping a row opens one of
 * two detail screens chosen by its event type.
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
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Event.WillDoEventAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckDetailsActivityHelp;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.WillDoCheckDetailsActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryPendingEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.OrderCountItemBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Event.WillDoEventViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WillDoEventActivity extends FatherActivity {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.myNav)
    MyNavView myNav;

    private WillDoEventViewModel mViewModel;
    private WillDoEventAdapter mAdapter;
    private RecyclerAdapterWithHF mAdapterHF;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * Runs the 500 ms delayed refresh and load-more work; onDestroy clears its queue so no pending
     * request fires on a destroyed activity.
     */
    private Handler mHandler = new Handler();
    //筛选参数对象
    public FilterEventBusBean mFilterEventBusBean = new FilterEventBusBean();
    //外部传值对象
    private OrderCountItemBean orderCountItemBean = null;

    /**
     * Starts the screen with no extra, so getParcelableExtra in initView returns null and the view
     * model is given a null OrderCountItemBean.
     */
    public static void launch(Activity mActivity){
        Intent mIntent = new Intent(mActivity,WillDoEventActivity.class);
        mActivity.startActivity(mIntent);
    }

    /**
     * The bean goes under the "WillDoEvent" key, which initView reads back and passes to the view
     * model.
     */
    public static void launch(Activity mActivity,OrderCountItemBean bean){
        Intent mIntent = new Intent(mActivity,WillDoEventActivity.class);
        mIntent.putExtra("WillDoEvent",bean);
        mActivity.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_will_do_event);
        // Binding must come before initView, which uses the injected views directly.
        ButterKnife.bind(this);
        initView();
        MyApplication.getSelf().addEventActivity(this);
        // Paired with the unregister in onDestroy; without this registration onEvent never
        // receives filter results.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including right after onCreate, so the first load
        // happens here and the list is fetched again after a detail screen closes; initView must
        // already have created mViewModel.
        mViewModel.sendRequest_queryPendingEventList(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean bean){
        // The incoming bean replaces the stored one, so the next launch of the filter page starts
        // from these selections.
        mFilterEventBusBean = bean;
        // A bean with isRefresh false only updates the stored filter and sends no request.
        if (bean.isRefresh){
            if (bean.isRealFilter){
                mShowExceptionUIHelper.setNotice_noContent("筛选无结果");
            } else {
                mShowExceptionUIHelper.setNotice_noContent("暂无待处理事件");
            }
            // Parameters are pushed into the view model before the request so the reload uses the
            // new sort and filters; project_id is not among the values passed.
            mViewModel.refreshParams(bean.order_field,bean.orderby,bean.urgencyCode,bean.eventState,bean.eventSources,bean.eventTypes,bean.nodeOverdue);
            mViewModel.sendRequest_queryPendingEventList(true);
        }
    }

    private void initView(){
        //外部数据
        orderCountItemBean = getIntent().getParcelableExtra("WillDoEvent");
        if(!StringUtils.checkNull(orderCountItemBean)){
            StringUtils.checkNull(orderCountItemBean.getWorkTypeName());
        }
        //通用处理页面初始化
        initShowExceptionView(mSwipeRefreshLayout, () -> {
            // Retry from the status page reloads the list from scratch.
            mViewModel.sendRequest_queryPendingEventList(true);
        }).setNotice_noContent("暂无待处理事件");
        //更多操作
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int tag) {
                MyApplication.getSelf().exitEventActivity();
            }
            @Override
            public void rightClick(View view, int tag) {
                // Tag 7 opens the shared selection page with the current filter bean, whose result
                // returns through onEvent; tag 8 stores event_map_mode as true and switches to the
                // map screen with no transition animation.
                switch (tag){
                    case 7:
                        Common_Select_Page.launch(WillDoEventActivity.this,39,mFilterEventBusBean);
                        break;
                    case 8:
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("event_map_mode",true);
                        WillDoEventMapActivity.launch(WillDoEventActivity.this,true);
                        WillDoEventActivity.this.overridePendingTransition(0, 0);
                        break;
                }
            }
        });
        //VM数据初始化配置
        mViewModel = new WillDoEventViewModel((eventCode, ob) -> {
            // Each code updates the status page, the load-more switch and the adapters;
            // load_failure changes only the status page and leaves the list and load-more state as
            // they were.
            switch (eventCode) {
                case "load_success":
                    if (mViewModel.data_Array.size() > 0) {
                        mShowExceptionUIHelper.refreshUI(3);
                    } else {
                        mShowExceptionUIHelper.refreshUI(2);
                    }
                    dismiss();
                    //重置UI
                    reSetUI();
                    // Success notifies the inner adapter, while no_data below notifies the
                    // header/footer wrapper instead.
                    mAdapter.notifyDataSetChanged();
                    break;
                case "load_failure":
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                case "no_more": //没有更多数据
                    // Ends the load-more spinner with false, then reSetUI sets load more again
                    // from the current list size.
                    mSwipeRefreshHelper.loadMoreComplete(false);
                    reSetUI();
                    break;
                case "no_data": //无数据
                    reSetUI();
                    mAdapterHF.notifyDataSetChanged();
                    mShowExceptionUIHelper.refreshUI(2);
                    break;
            }
        }, this);
        //设置参数
        mViewModel.setOrderCountItemBean(orderCountItemBean);
        // 设置RecyclerView属性
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the view model's own data_Array, so whatever the view model puts in
        // that list is what gets drawn once a notify call runs.
        mAdapter = new WillDoEventAdapter(this, mViewModel.data_Array);
        mAdapterHF = new RecyclerAdapterWithHF(mAdapter);
        // position indexes data_Array directly and cell_Value is cast to
        // QueryPendingEventListBean, so every item in the list must carry that bean type.
        mAdapterHF.setOnItemClickListener((view, holder, position) -> {
            QueryPendingEventListBean eventDetailBean = (QueryPendingEventListBean) mViewModel.data_Array.get(position).cell_Value;
            // Two fixed event type ids go to WillDoCheckDetailsActivity; every other type goes to
            // CheckDetailsActivityHelp with the same arguments.
            if ("SJLX14000000000000".equals(eventDetailBean.eventTypeId)
                    || "SJLX11000000000000".equals(eventDetailBean.eventTypeId)){
                WillDoCheckDetailsActivity.launch(this,true,eventDetailBean.eventId,eventDetailBean.eventStateId,eventDetailBean.eventTypeId,eventDetailBean.projectId,true,"0",false);
            }else
            CheckDetailsActivityHelp.launch(this, true, eventDetailBean.eventId, eventDetailBean.eventStateId, eventDetailBean.eventTypeId,
                    eventDetailBean.projectId, true, "0", false);
        });
        mRecyclerView.setAdapter(mAdapterHF);
        //设置SwipeRefresh
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_green_light);
        mSwipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout);
        mSwipeRefreshHelper.setFooterView(new CommonRefreshFooterView());
        mSwipeRefreshHelper.setOnSwipeRefreshListener(() -> {
            // After a 500 ms delay the refresh ends the spinner, closes any running load more so
            // the two don't overlap, and resets the page counter to 1 before requesting.
            mHandler.postDelayed(() -> {
                mSwipeRefreshHelper.refreshComplete();
                if (mSwipeRefreshHelper.isLoadingMore()) {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
                mViewModel.mRequestBean_queryEventList.page = 1;
                mViewModel.sendRequest_queryPendingEventList(true);
            }, 500);
        });
        mSwipeRefreshHelper.setOnLoadMoreListener(() -> {
            mHandler.postDelayed(() -> {
                if (mSwipeRefreshHelper.isLoadingMore()) {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
                // Load more sends false and leaves the page counter to the view model, unlike
                // refresh, which first resets it to 1.
                mViewModel.sendRequest_queryPendingEventList(false);
            }, 500);
        });
        //显示默认的筛选项目
        if (TextUtils.isEmpty(Constant.project_id)) {
            if (!CommonUtils.IsNull(MyApplication.getSelf().userModel) && !CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
                mFilterEventBusBean.project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
            }
        } else {
            mFilterEventBusBean.project_id = Constant.project_id;
        }
        mFilterEventBusBean.order_field = "createTime";
        mFilterEventBusBean.orderby = "desc";
    }

    /**
     * Load more stays on only when at least 10 items are present: 0 or 7 items turn it off, while
     * 10 or 25 turn it on.
     */
    private void reSetUI() {
        if(mViewModel.data_Array.size() == 0){
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        }else if(mViewModel.data_Array.size() < 10){
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        }else {
            mSwipeRefreshHelper.setLoadMoreEnable(true);
        }
    }

    /**
     * 监听物理键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to exitEventActivity, the same path as the left nav
        // button, instead of the default finish.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            MyApplication.getSelf().exitEventActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
